/*
 * Turns cart data into display rows and order input. It builds ordered row lists for the view from
 * a calculated cart, from an empty cart, or from a fulfilled popup order. It also expands a
 * DataModel into one cart input entry per unit, and builds the order-creation request from the
 * same calculated cart the rows were made from. The object keeps no cart state between calls; the
 * only shared members are the date and time formatters used by the parsing and formatting helpers
 * at the end.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.mapper

import com.apollographql.apollo3.api.Optional
import app.card.CreditCard
import app.graphql.CalculateJalriLorCartQuery
import app.graphql.GetPopupOrderDetailsQuery
import app.input.OrderCustomItem
import app.input.OrderMenuItem
import app.input.OrderPayment
import app.input.OrderReceiptRequest
import app.input.OrderRequestCoupon
import app.input.OrderRequestPayment
import app.input.OrderRequestSubsidy
import app.input.PriceTypeEnum
import app.input.JalriLorCartMenuItemInput
import app.input.JalriLorCreateOrderRequest
import app.input.JalriLorCustomItemInput
import app.input.JalriLorInputCartItem
import app.input.JalriLorOrderItem
import app.input.MenuItemSubsidy
import com.qualafen.pelteria.scenes.scan_to_pay.coupons.CouponsModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.AddItemButtonType
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.PaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIAddAnotherItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIAddPaymentMethod
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICoupons
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIEmptyBagItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIOrderComplete
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIPricingItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIRewardsItem
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UITitle
import com.qualafen.pelteria.scenes.scan_to_pay.model.DataModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID

/**
 * Stateless mapper. Every function returns a new list or object, so callers may mutate the
 * returned lists freely.
 */
object CartMapper {
    /**
     * Built once on first use. Prints month, day and four-digit year separated by dots, with US
     * locale so the output does not vary with device language.
     */
    private val dateTimeFormatterForDate: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("MM.dd.yyyy").withLocale(Locale.US)
    }
    /**
     * Hour without a leading zero, followed by the AM/PM marker with no space, for example
     * "9:05AM".
     */
    private val dateTimeFormatterForTime: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("h:mma").withLocale(Locale.US)
    }
    /**
     * A getter, so each access builds a new formatter with the device's default zone at that
     * moment. A zone change is picked up on the next parse, and parsed DateTimes come out in that
     * zone. The input must have no milliseconds.
     */
    private val isoFormatter: DateTimeFormatter
        get() = ISODateTimeFormat.dateTimeNoMillis().withZone(DateTimeZone.getDefault())
    
    /**
     * Emits rows in a fixed order: the items title, merged item rows, one pricing row, an
     * add-more-items button, rewards and coupons rows when canEarnRewards is true, and finally the
     * selected payment method.
     */
    fun cartToUICartModels(
        cart: CalculateJalriLorCartQuery.Cart,
        coupons: List<CouponsModel>,
        selectedPaymentMethod: CreditCard,
        canAddItemWhileTicketIsCalled: Boolean,
        canEarnRewards: Boolean
    ): List<UICartModel> {
    
        val cartModels = mutableListOf<UICartModel>()
    
        cartModels.add(UITitle("ITEMS"))
    
        val cartItems = mutableListOf<UICartItem>()
        // Both sorts are stable, so the second one sets the final order. Entries without a custom
        // item have a null key, which sorts first, and they keep the menu-name order from the
        // first sort. Custom items follow, ordered by their own name.
        cart.items
            .sortedBy { it.menuItem?.name }
            .sortedBy { it.customItem?.name }
            .forEach {
                // Unit price is the post-subsidy pre-tax amount when the item has a subsidy,
                // otherwise its pre-tax price.
                it.menuItem?.let { menuItem ->
                    val price = if (menuItem.subsidy != null) {
                        menuItem.subsidy.postSubsidyPreTaxCents
                    } else {
                        // The text is parsed through Double, so "450.0" becomes 450.
                        menuItem.preTaxPriceCents.toString().toDouble().toInt()
                    }
                    // Repeated entries for the same menu item id are folded into one row. Each
                    // repeat adds 1 to quantity and sets price to quantity times unit price.
                    // Example: a first entry with unit price 450 gives a row of quantity 1, price
                    // 450; a second entry makes it quantity 2, price 900. A new row's price is the
                    // unit price, not multiplied by its quantity.
                    val itemAlreadyExists = cartItems.firstOrNull { cartItem -> cartItem.id == menuItem.id.toString() }
                    if (itemAlreadyExists != null) {
                        itemAlreadyExists.quantity += 1
                        itemAlreadyExists.price = itemAlreadyExists.quantity * price
                    } else {
                        // Items sold by ounce or pound always show quantity 1. Other items parse
                        // quantity as text through Double, so "2.0" becomes 2. The cast throws if
                        // quantity is not a String.
                        val quantity = if (menuItem.priceType == PriceTypeEnum.PER_OUNCE || menuItem.priceType == PriceTypeEnum.PER_POUND) {
                            1
                        } else {
                            (menuItem.quantity as String).toDouble().toInt()
                        }
                        cartItems.add(
                            UICartItem(
                                id = menuItem.id.toString(),
                                name = menuItem.name,
                                quantity = quantity,
                                price = price,
                                paid = false
                            )
                        )
                    }
                }
            
                it.customItem?.let { customItem ->
                    val customItemPrice: Int = customItem.preTaxPriceCents.toString().toDouble().toInt()
                    // Custom items have no id, so they are matched by name. A row is only eligible
                    // if its id is not a menu item id in this cart, which keeps a custom item from
                    // merging into a menu item row with the same name.
                    val itemAlreadyExists = cartItems.firstOrNull { cartItem -> cartItem.name == customItem.name && cart.items.none { item -> item.menuItem?.id.toString() == cartItem.id } }
                    if (itemAlreadyExists != null) {
                        itemAlreadyExists.quantity += 1
                        itemAlreadyExists.price = customItemPrice * itemAlreadyExists.quantity
                    } else {
                        // New custom rows get a random UUID id, so their ids change on every call
                        // and cannot be used to track a row across refreshes. The price cast
                        // throws if preTaxPriceCents is not a String.
                        cartItems.add(
                            UICartItem(
                                id = UUID.randomUUID().toString(),
                                name = customItem.name,
                                quantity = 1,
                                price = (customItem.preTaxPriceCents as String).toDouble().toInt(),
                                paid = false
                            )
                        )
                    }
                }
            }
        cartModels.addAll(cartItems)
    
        // A zero post-subsidy value is read as "not provided" and the pre-subsidy value is shown
        // instead. Example: subtotalPostSubsidyCents 0 with subtotalCents 1200 displays 1200. Tax
        // follows the same rule.
        val subtotal = if (cart.subtotalPostSubsidyCents != 0) {
            cart.subtotalPostSubsidyCents
        } else {
            cart.subtotalCents
        }
        val tax = if (cart.taxPostSubsidyCents != 0) {
            cart.taxPostSubsidyCents
        } else {
            cart.taxCents
        }
        // Zero when the cart carries no subsidy.
        val subsidy = cart.subsidy?.amountCents ?: 0
        val coupon = cart.couponDiscountCents
        // Total is taken from the cart's due amount as given, not recomputed from subtotal, tax
        // and discounts.
        val due = cart.dueAmountCents
    
        cartModels.add(
            UIPricingItem(
                subtotalPrice = subtotal,
                taxPrice = tax,
                totalPrice = due,
                subsidy = subsidy,
                couponDiscount = coupon,
                rewardRedemptionDiscount = 0
            )
        )
    
        // The button's logged-in flag comes from canEarnRewards.
        cartModels.add(
            UIAddAnotherItem(buttonType = AddItemButtonType.ADD_MORE_ITEMS, isLoggedIn = canEarnRewards)
        )
    
        // The rewards and coupons rows appear only for users who can earn rewards. The rewards
        // row's phone flag is fed from canAddItemWhileTicketIsCalled.
        if (canEarnRewards) {
            cartModels.add(
                UIRewardsItem(
                    rewardsPoints = cart.rewardsPoints.toInt(),
                    hasPhoneNumber = canAddItemWhileTicketIsCalled
                )
            )
    
            // No coupons row is added when the list is empty.
            if (coupons.isEmpty()) {
            } else {
                cartModels.add(
                    UICoupons(
                        coupons = coupons
                    )
                )
            }
        }
    
        // The wallet is chosen by an exact match on the card's display name. Any other name is
        // shown as a credit card with its last four digits and id.
        if (selectedPaymentMethod.name == "Google Pay")
            cartModels.add(
                UIAddPaymentMethod(
                    paymentMethod = PaymentMethod.GOOGLE_PAY,
                    imageId = selectedPaymentMethod.imageResId,
                    isLoggedIn = canEarnRewards
                )
            )
        else
            cartModels.add(
                UIAddPaymentMethod(
                    paymentMethod = PaymentMethod.CREDIT_CARD,
                    last4 = selectedPaymentMethod.lastFour,
                    cardId = selectedPaymentMethod.id.toString(),
                    imageId = selectedPaymentMethod.imageResId,
                    isLoggedIn = canEarnRewards
                )
            )
    
        return cartModels
    }
    
    /**
     * Used when there are no items: an empty-bag row, all-zero pricing, an add-an-item button and
     * a payment row with no method. There is no title, rewards or coupon row. Both logged-in flags
     * come from canAddItemWhileTicketIsCalled.
     */
    fun buildEmptyCartModels(canAddItemWhileTicketIsCalled: Boolean): List<UICartModel> {
        val cartModels = mutableListOf<UICartModel>()
        cartModels.add(UIEmptyBagItem())
        // All six amounts are zero: subtotal, tax, total, subsidy, coupon and rewards.
        cartModels.add(UIPricingItem(0, 0, 0, 0, 0, 0))
        cartModels.add(UIAddAnotherItem(buttonType = AddItemButtonType.ADD_AN_ITEM, isLoggedIn = canAddItemWhileTicketIsCalled))
        cartModels.add(UIAddPaymentMethod(isLoggedIn = canAddItemWhileTicketIsCalled))
    
        return cartModels
    }
    
    /**
     * Builds the completed-order view. The order header comes first, then item rows marked paid,
     * an info title, the pricing row, and a paid payment row when money was charged.
     */
    fun popupOrderDetailsToUICartModels(
        popupOrderDetails: GetPopupOrderDetailsQuery.PopupOrderDetails,
        selectedPaymentMethod: CreditCard,
        canAddItemWhileTicketIsCalled: Boolean
    ): List<UICartModel> {
        
        val cartModels = mutableListOf<UICartModel>()
        
        // The date is the raw toString of the fulfilled time. No formatting happens here.
        cartModels.add(UIOrderComplete(
            orderId = popupOrderDetails.requestId.toString(),
            date = popupOrderDetails.orderFulfilledTime.toString()
        ))
        
        cartModels.add(UITitle("ITEMS"))
        
        // A null item list or null entries are skipped. Items are sorted by name only.
        popupOrderDetails.items?.filterNotNull()?.sortedBy { it.name }?.forEach {
    
            // The search runs over all rows, so it checks the row type before casting. Rows are
            // matched by item id. A repeat adds 1 and sets price to unit subtotal times the new
            // quantity. A new row starts at subtotal times its quantity. Example: quantity 2 at
            // 300 gives 600; a repeat gives quantity 3, price 900.
            val itemAlreadyExists = cartModels.firstOrNull { cartModel -> cartModel.getType() == UICartModel.Type.CART_ITEM && (cartModel as UICartItem).id == it.id }
            if (itemAlreadyExists != null) {
                (itemAlreadyExists as UICartItem).quantity += 1
                itemAlreadyExists.price = it.userPrice.subtotalCents * itemAlreadyExists.quantity
            } else {
                cartModels.add(
                    UICartItem(
                        id = it.id,
                        name = it.name,
                        quantity = it.quantity,
                        price = it.userPrice.subtotalCents * it.quantity,
                        paid = true
                    )
                )
            }
        }
        
        cartModels.add(UITitle("INFO"))
        
        val subtotal = popupOrderDetails.userPrice.subtotalCents
        val tax = popupOrderDetails.userPrice.taxCents
        
        // When payments exist, the total is the first payment's display amount, or 0 if that entry
        // is null. Otherwise it is subtotal plus tax minus all discounts, with null discounts
        // counted as 0. Example: 1000 + 80 − 200 = 880.
        val total = if (popupOrderDetails.payments.isNotEmpty())
            popupOrderDetails.payments[0]?.displayAmountCents ?: 0
        else
            popupOrderDetails.userPrice.subtotalCents + popupOrderDetails.userPrice.taxCents - popupOrderDetails.discounts.sumOf { it?.displayAmountCents ?: 0 }
        // Each discount kind is found by an exact display name. Only the first match counts, and a
        // missing one yields 0.
        val subsidy = popupOrderDetails.discounts.firstOrNull { it?.displayName == "Subsidy" }?.displayAmountCents ?: 0
        val coupon = popupOrderDetails.discounts.firstOrNull { it?.displayName == "Coupon" }?.displayAmountCents ?: 0
        val rewards = popupOrderDetails.discounts.firstOrNull { it?.displayName == "Reward Redemption" }?.displayAmountCents ?: 0
        
        cartModels.add(
            UIPricingItem(
                subtotalPrice = subtotal,
                taxPrice = tax,
                totalPrice = total,
                subsidy = subsidy,
                couponDiscount = coupon,
                rewardRedemptionDiscount = rewards
            )
        )
        
        // No payment row is shown when nothing was charged, including when discounts cover the
        // whole amount.
        if (total <= 0) {
        
        } else {
            if (selectedPaymentMethod.name == "Google Pay")
                cartModels.add(
                    UIAddPaymentMethod(
                        paymentMethod = PaymentMethod.GOOGLE_PAY,
                        imageId = selectedPaymentMethod.imageResId,
                        paid = true,
                        totalPriceCents = total,
                        isLoggedIn = canAddItemWhileTicketIsCalled
                    )
                )
            else
                cartModels.add(
                    UIAddPaymentMethod(
                        paymentMethod = PaymentMethod.CREDIT_CARD,
                        last4 = selectedPaymentMethod.lastFour,
                        cardId = selectedPaymentMethod.id.toString(),
                        imageId = selectedPaymentMethod.imageResId,
                        paid = true,
                        totalPriceCents = total,
                        isLoggedIn = canAddItemWhileTicketIsCalled
                    )
                )
        }
        
        return cartModels
    }
    
    /**
     * Copies into a new mutable list. The item objects themselves are shared with the source list,
     * not duplicated.
     */
    fun copyBarCodeData(existingBarCodeData: List<JalriLorInputCartItem>): MutableList<JalriLorInputCartItem> {
        val barCodeData = mutableListOf<JalriLorInputCartItem>()
        barCodeData.addAll(existingBarCodeData)
    
        return barCodeData
    }
    
    /**
     * Each item in each vendor's list becomes count identical entries. Example: count 3 yields
     * three entries. A count of 0 or less yields none, because 1..0 is an empty range. The map key
     * is used as the vendor id.
     */
    fun toBarCodeData(dataModel: DataModel): List<JalriLorInputCartItem> {
        val barCodeData = mutableListOf<JalriLorInputCartItem>()
    
        dataModel.items.forEach { entry ->
            entry.value.forEach { cartItem ->
                for (quantity in 1..cartItem.count) {
                    barCodeData.add(
                        JalriLorInputCartItem(
                            eventVendorId = entry.key,
                            menuItem = if (cartItem.menuItem != null) {
                                Optional.present(
                                    JalriLorCartMenuItemInput(
                                        menuItemId = cartItem.menuItem.id,
                                        priceType = PriceTypeEnum.values()[cartItem.menuItem.priceType],
                                        quantity = cartItem.menuItem.quantity
                                    )
                                )
                            } else {
                                Optional.absent()
                            },
                            customItem = if (cartItem.customItem != null) {
                                Optional.present(
                                    JalriLorCustomItemInput(
                                        name = cartItem.customItem.name,
                                        preTaxPriceCents = cartItem.customItem.preTaxPriceCents,
                                        salesTaxCents = cartItem.customItem.salesTaxCents,
                                        taxCategoryId = Optional.present(cartItem.customItem.taxCategoryId),
                                        taxRate = Optional.present(cartItem.customItem.taxRate)
                                    )
                                )
                            } else {
                                Optional.absent()
                            }
                        )
                    )
                }
            }
        }
    
        return barCodeData
    }
    
    fun buildPaymentRequest(
        cart: CalculateJalriLorCartQuery.Cart,
        email: String,
        paymentToken: String,
        eventId: String,
        paymentType: OrderPayment,
        selectedCoupon: CouponsModel?,
    ): JalriLorCreateOrderRequest {
        // A subsidy is sent with its cart-given amount and code only when the cart has one.
        val subsidy = if (cart.subsidy != null) {
            Optional.present(
                OrderRequestSubsidy(
                    amountCents = cart.subsidy.amountCents,
                    redemptionCode = cart.subsidy.code
                )
            )
        } else {
            Optional.absent<OrderRequestSubsidy>()
        }
        
        // The coupon amount comes from the chosen CouponsModel, not from the cart's
        // couponDiscountCents.
        val selectedCouponToApply = if (selectedCoupon != null) {
            Optional.present(
                OrderRequestCoupon(
                    amountCents = selectedCoupon.amount,
                    redemptionCode = selectedCoupon.code
                )
            )
        } else {
            Optional.absent<OrderRequestCoupon>()
        }
        
        // An unknown payment type sends no payment block, and paymentToken is then ignored.
        val paymentRequest = if (paymentType == OrderPayment.UNKNOWN__) {
            Optional.absent<OrderRequestPayment>()
        } else {
            Optional.present(
                OrderRequestPayment(
                    paymentId = paymentToken,
                    paymentType = paymentType
                )
            )
        }
        
        // A new idempotency key is made on every call, so building the request twice yields two
        // different keys. A retry has to resend the same built request to share its key. A null
        // ticketId is sent as an empty string. The receipt always carries the given email.
        return JalriLorCreateOrderRequest(
            coupon = selectedCouponToApply,
            eventId = eventId,
            idempotencyKey = UUID.randomUUID().toString().lowercase(Locale.ROOT),
            items = cart.items.map { item ->
                JalriLorOrderItem(
                    eventVendorId = item.eventVendorId,
                    customItem = if (item.customItem != null) {
                        // Custom prices are read as text through Double, so "450.0" becomes 450.
                        Optional.present(
                            OrderCustomItem(
                                name = item.customItem.name,
                                preTaxPriceCents = item.customItem.preTaxPriceCents.toString().toDouble().toInt(),
                                salesTaxCents = item.customItem.salesTaxCents.toString().toDouble().toInt()
                            )
                        )
                    } else {
                        Optional.absent()
                    },
                    menuItem = if (item.menuItem != null) {
                        // prices come from the subsidy when the item has one
                        val postTaxPriceCents: Int
                        val preTaxPriceCents: Int
                        val salesTaxCents: Int
                        if (item.menuItem.subsidy != null) {
                            postTaxPriceCents = item.menuItem.subsidy.postSubsidyPostTaxCents
                            preTaxPriceCents = item.menuItem.subsidy.postSubsidyPreTaxCents
                            salesTaxCents = item.menuItem.subsidy.postSubsidySalesTaxCents
                        } else {
                            postTaxPriceCents = item.menuItem.postTaxPriceCents
                            // Unsubsidized prices are cast to Double, which throws if they arrive
                            // as another type. cartToUICartModels parses these same fields through
                            // text instead.
                            preTaxPriceCents = (item.menuItem.preTaxPriceCents as Double).toInt()
                            salesTaxCents = (item.menuItem.salesTaxCents as Double).toInt()
                        }
                        Optional.present(
                            OrderMenuItem(
                                id = item.menuItem.id.toString(),
                                preTaxPriceCents = preTaxPriceCents,
                                postTaxPriceCents = postTaxPriceCents,
                                salesTaxCents = salesTaxCents,
                                subsidies = if (item.menuItem.subsidy != null) {
                                    // One subsidy entry per rule, carrying the rule's version and
                                    // redeemable cents.
                                    Optional.present(
                                        item.menuItem.subsidy.rules.map { subsidy ->
                                            MenuItemSubsidy(
                                                versionId = subsidy.versionId,
                                                amountCents = subsidy.redeemableCents
                                            )
                                        }
                                    )
                                } else {
                                    Optional.absent()
                                },
                                priceType = Optional.present(item.menuItem.priceType),
                                quantity = Optional.present(item.menuItem.quantity)
                            )
                        )
                    } else {
                        Optional.absent()
                    },
                    ticketId = item.ticketId ?: ""
                )
            },
            payment = paymentRequest,
            subsidy = subsidy,
            receipt = Optional.present(
                OrderReceiptRequest(
                    email = Optional.present(email)
                )
            )
        )
    }
    
    /**
     * Expects ISO date-time text without milliseconds, such as "2020-01-01T09:05:00Z". Input that
     * does not match throws IllegalArgumentException. The result is in the device's default zone,
     * set by isoFormatter.
     */
    fun parseDateTime(date: String): DateTime {
        return isoFormatter.parseDateTime(date)
    }
    
    /**
     * Shifts the decimal point two places without rounding. Example: 1234 gives "12.34", 5 gives
     * "0.05", and -250 gives "-2.50".
     */
    fun centsToDecimalString(cents: Int): String {
        return BigDecimal(cents).movePointLeft(2).toString()
    }
    
    /**
     * Same shift as centsToDecimalString, then US currency formatting. Example: 1234 gives
     * "$12.34".
     */
    fun formatCurrency(num: Int): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(BigDecimal(num).movePointLeft(2))
    }
    
    /**
     * Prints the time first and then the date, in the DateTime's own zone. Example: "9:05AM on "
     * followed by the dotted date.
     */
    fun formatDateTime(date: DateTime): String {
        return dateTimeFormatterForTime.print(date) + " on " + dateTimeFormatterForDate.print(date)
    }
}
