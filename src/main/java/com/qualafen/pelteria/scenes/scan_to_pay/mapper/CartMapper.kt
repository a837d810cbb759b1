package com.qualafen.pelteria.scenes.scan_to_pay.mapper

import api.OptionalInput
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
import app.input.MenuItemSubsidy2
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

object CartMapper {
    /**
     * Built once on first use. Joda formatters are immutable, so sharing them across threads needs
     * no locking.
     */
    private val dateTimeFormatterForDate: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("MM.dd.yyyy").withLocale(Locale.US)
    }
    private val dateTimeFormatterForTime: DateTimeFormatter by lazy {
        DateTimeFormat.forPattern("h:mma").withLocale(Locale.US)
    }
    /**
     * The formatter is rebuilt on every access, so parsing uses whatever the default zone is at
     * that moment. Offsets in the text are still honoured, and the result is expressed in the
     * default zone.
     */
    private val isoFormatter: DateTimeFormatter
        get() = ISODateTimeFormat.dateTimeNoMillis().withZone(DateTimeZone.getDefault())
    
    /**
     * Row order is: title, items, pricing, add-item button, then rewards and coupons only when
     * rewards can be earned, and the payment method last.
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
        // Two stable sorts leave the final order keyed on the custom item name, with ties keeping
        // menu-name order. Nulls sort first, so every menu item (null custom name) comes before
        // every custom item, menu items A to Z, then custom items A to Z.
        cart.items
            .sortedBy { it.menuItem?.name }
            .sortedBy { it.customItem?.name }
            .forEach {
                it.menuItem?.let { menuItem ->
                    val price = if (menuItem.subsidy != null) {
                        menuItem.subsidy.amountCents
                    } else {
                        // toInt() on the text accepts only whole-number text. Text such as "450.0"
                        // throws NumberFormatException.
                        menuItem.preTaxPriceCents.toString().toInt()
                    }
                    // Repeated menu items are merged by id. Each repeat adds one and recomputes
                    // the row price from the unit price, so a 450-cent item seen twice shows
                    // quantity 2 and price 900.
                    val itemAlreadyExists = cartItems.firstOrNull { cartItem -> cartItem.id == menuItem.id.toString() }
                    if (itemAlreadyExists != null) {
                        itemAlreadyExists.quantity += 1
                        itemAlreadyExists.price = itemAlreadyExists.quantity * price
                    } else {
                        // Weighed items show as one unit, since their quantity is a weight rather
                        // than a count. Other items parse the quantity text through Double, so
                        // "2.0" becomes 2.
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
                                isOrderHistory = false
                            )
                        )
                    }
                }
            
                it.customItem?.let { customItem ->
                    val customItemPrice: Int = customItem.preTaxPriceCents.toString().toDouble().toInt()
                    // Custom items get a random id below, so they can only be merged by name. Two
                    // custom items with the same name become one row.
                    val itemAlreadyExists = cartItems.firstOrNull { cartItem -> cartItem.name == customItem.name }
                    if (itemAlreadyExists != null) {
                        itemAlreadyExists.quantity += 1
                        itemAlreadyExists.price = customItemPrice * itemAlreadyExists.quantity
                    } else {
                        cartItems.add(
                            UICartItem(
                                id = UUID.randomUUID().toString(),
                                name = customItem.name,
                                quantity = 1,
                                price = (customItem.preTaxPriceCents as String).toDouble().toInt(),
                                isOrderHistory = false
                            )
                        )
                    }
                }
            }
        cartModels.addAll(cartItems)
    
        // A value of 0 is read as not provided and falls back to the pre-subsidy figure. The same
        // rule applies to tax below.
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
        val subsidy = cart.subsidy?.amountCents ?: 0
        val coupon = cart.couponDiscountCents
        val due = cart.dueAmountCents
    
        cartModels.add(
            UIPricingItem(
                subtotal = subtotal,
                tax = tax,
                total = due,
                subsidy = subsidy,
                coupon = coupon,
                rewards = 0
            )
        )
    
        cartModels.add(
            UIAddAnotherItem(type = AddItemButtonType.ADD_MORE_ITEMS, canAddItemWhileTicketIsCalled = canEarnRewards)
        )
    
        if (canEarnRewards) {
            cartModels.add(
                UIRewardsItem(
                    rewardsBalance = cart.rewardsPoints.toInt(),
                    canAddItemWhileTicketIsCalled = canAddItemWhileTicketIsCalled
                )
            )
    
            if (coupons.isEmpty()) {
            } else {
                cartModels.add(
                    UICoupons(
                        coupons = coupons
                    )
                )
            }
        }
    
        // The display name decides the row type. Any name other than "Google Pay" is shown as a
        // card.
        if (selectedPaymentMethod.name == "Google Pay")
            cartModels.add(
                UIAddPaymentMethod(
                    paymentMethod = PaymentMethod.GOOGLE_PAY,
                    editModeImage = selectedPaymentMethod.imageResId,
                    canAddItemWhileTicketIsCalled = canEarnRewards
                )
            )
        else
            cartModels.add(
                UIAddPaymentMethod(
                    paymentMethod = PaymentMethod.CREDIT_CARD,
                    creditCardLastFour = selectedPaymentMethod.lastFour,
                    creditCardId = selectedPaymentMethod.id.toString(),
                    editModeImage = selectedPaymentMethod.imageResId,
                    canAddItemWhileTicketIsCalled = canEarnRewards
                )
            )
    
        return cartModels
    }
    
    /**
     * The empty bag layout shows all pricing fields as 0 and an "add an item" button in place of
     * "add more".
     */
    fun buildEmptyCartModels(canAddItemWhileTicketIsCalled: Boolean): List<UICartModel> {
        val cartModels = mutableListOf<UICartModel>()
        cartModels.add(UIEmptyBagItem())
        cartModels.add(UIPricingItem(0, 0, 0, 0, 0, 0))
        cartModels.add(UIAddAnotherItem(type = AddItemButtonType.ADD_AN_ITEM, canAddItemWhileTicketIsCalled = canAddItemWhileTicketIsCalled))
        cartModels.add(UIAddPaymentMethod(canAddItemWhileTicketIsCalled = canAddItemWhileTicketIsCalled))
    
        return cartModels
    }
    
    /**
     * The completed-order layout is: completion header, items, info title, pricing, and a payment
     * row only when the total is positive.
     */
    fun popupOrderDetailsToUICartModels(
        popupOrderDetails: GetPopupOrderDetailsQuery.PopupOrderDetails,
        selectedPaymentMethod: CreditCard,
        canAddItemWhileTicketIsCalled: Boolean
    ): List<UICartModel> {
        
        val cartModels = mutableListOf<UICartModel>()
        
        cartModels.add(UIOrderComplete(
            orderId = popupOrderDetails.requestId.toString(),
            fulfilledTime = popupOrderDetails.orderFulfilledTime
        ))
        
        cartModels.add(UITitle("ITEMS"))
        
        popupOrderDetails.items?.sortedBy { it.name }?.forEach {
    
            // The type check runs before the cast, so only cart item rows are cast and compared by
            // id.
            val itemAlreadyExists = cartModels.firstOrNull { cartModel -> cartModel.type == UICartModel.Type.CART_ITEM && (cartModel as UICartItem).id == it.id }
            if (itemAlreadyExists != null) {
                (itemAlreadyExists as UICartItem).quantity += 1
                // The row price is the per-unit user price times the running quantity.
                itemAlreadyExists.price = it.userPrice.amountCents * itemAlreadyExists.quantity
            } else {
                cartModels.add(
                    UICartItem(
                        id = it.id,
                        name = it.name,
                        quantity = it.quantity,
                        price = it.userPrice.amountCents * it.quantity,
                        isOrderHistory = true
                    )
                )
            }
        }
        
        cartModels.add(UITitle("INFO"))
        
        val subtotal = popupOrderDetails.processState.amountCents
        val tax = popupOrderDetails.processState.displayAmountCents
        
        val total = if (popupOrderDetails.payments.isNotEmpty())
            popupOrderDetails.payments[0].amountCents
        else
            popupOrderDetails.processState.taxCents + popupOrderDetails.discounts.sumOf { it.amountCents }
        // Discounts are picked by display name and only the first match is used. A missing entry
        // counts as 0.
        val subsidy = popupOrderDetails.discounts.firstOrNull { it.displayName == "Subsidy" }?.amountCents ?: 0
        val coupon = popupOrderDetails.discounts.firstOrNull { it.displayName == "Coupon" }?.amountCents ?: 0
        val rewards = popupOrderDetails.discounts.firstOrNull { it.displayName == "Reward Redemption" }?.amountCents ?: 0
        
        cartModels.add(
            UIPricingItem(
                subtotal = subtotal,
                tax = tax,
                total = total,
                subsidy = subsidy,
                coupon = coupon,
                rewards = rewards
            )
        )
        
        // A payment row is added only when something was actually paid. A total of zero or less
        // gets none.
        if (total <= 0) {
        
        } else {
            if (selectedPaymentMethod.name == "Google Pay")
                cartModels.add(
                    UIAddPaymentMethod(
                        paymentMethod = PaymentMethod.GOOGLE_PAY,
                        editModeImage = selectedPaymentMethod.imageResId,
                        isHistory = true,
                        paidAmount = total,
                        canAddItemWhileTicketIsCalled = canAddItemWhileTicketIsCalled
                    )
                )
            else
                cartModels.add(
                    UIAddPaymentMethod(
                        paymentMethod = PaymentMethod.CREDIT_CARD,
                        creditCardLastFour = selectedPaymentMethod.lastFour,
                        creditCardId = selectedPaymentMethod.id.toString(),
                        editModeImage = selectedPaymentMethod.imageResId,
                        isHistory = true,
                        paidAmount = total,
                        canAddItemWhileTicketIsCalled = canAddItemWhileTicketIsCalled
                    )
                )
        }
        
        return cartModels
    }
    
    /**
     * Returns a new list holding the same element references. Changing the returned list leaves
     * the input list as it was.
     */
    fun copyBarCodeData(existingBarCodeData: List<JalriLorInputCartItem>): List<JalriLorInputCartItem> {
        val barCodeData = mutableListOf<JalriLorInputCartItem>()
        barCodeData.addAll(existingBarCodeData)
    
        return barCodeData
    }
    
    /**
     * Flattens the vendor-to-items map into one input entry per unit. Each entry carries either a
     * menu item or a custom item, and the other is left empty.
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
                                OptionalInput.of(
                                    JalriLorCartMenuItemInput(
                                        menuItemId = cartItem.menuItem.id,
                                        priceType = PriceTypeEnum.values()[cartItem.menuItem.priceType],
                                        quantity = cartItem.menuItem.quantity
                                    )
                                )
                            } else {
                                OptionalInput.empty()
                            },
                            customItem = if (cartItem.customItem != null) {
                                OptionalInput.of(
                                    JalriLorCustomItemInput(
                                        name = cartItem.customItem.name,
                                        preTaxPriceCents = cartItem.customItem.preTaxPriceCents,
                                        salesTaxCents = cartItem.customItem.salesTaxCents,
                                        taxCategoryId = OptionalInput.of(cartItem.customItem.taxCategoryId),
                                        taxRate = OptionalInput.of(cartItem.customItem.taxRate)
                                    )
                                )
                            } else {
                                OptionalInput.empty()
                            }
                        )
                    )
                }
            }
        }
    
        return barCodeData
    }
    
    /**
     * Builds the create-order request from the calculated cart. Subsidy, coupon and payment are
     * each omitted when absent.
     */
    fun buildPaymentRequest(
        cart: CalculateJalriLorCartQuery.Cart,
        email: String,
        paymentToken: String,
        eventId: String,
        paymentType: OrderPayment,
        selectedCoupon: CouponsModel?,
    ): JalriLorCreateOrderRequest {
        val subsidy = if (cart.subsidy != null) {
            OptionalInput.of(
                OrderRequestSubsidy(
                    amountCents = cart.subsidy.amountCents,
                    code = cart.subsidy.code
                )
            )
        } else {
            OptionalInput.empty<OrderRequestSubsidy>()
        }
        
        val selectedCouponToApply = if (selectedCoupon != null) {
            OptionalInput.of(
                OrderRequestCoupon(
                    amount = selectedCoupon.amount,
                    code = selectedCoupon.code
                )
            )
        } else {
            OptionalInput.empty<OrderRequestCoupon>()
        }
        
        // UNKNOWN__ sends the request with no payment section at all.
        val paymentRequest = if (paymentType == OrderPayment.UNKNOWN__) {
            OptionalInput.empty<OrderRequestPayment>()
        } else {
            OptionalInput.of(
                OrderRequestPayment(
                    token = paymentToken,
                    payment = paymentType
                )
            )
        }
        
        // Each call makes a new idempotency key. Resending the same built request keeps its key,
        // but building a new one does not.
        return JalriLorCreateOrderRequest(
            coupon = selectedCouponToApply,
            eventId = eventId,
            idempotencyKey = UUID.randomUUID().toString().lowercase(Locale.ROOT),
            items = cart.items.map { item ->
                JalriLorOrderItem(
                    eventVendorId = item.eventVendorId,
                    customItem = if (item.customItem != null) {
                        OptionalInput.of(
                            OrderCustomItem(
                                name = item.customItem.name,
                                preTaxPriceCents = item.customItem.preTaxPriceCents.toString().toDouble().toInt(),
                                postTaxPriceCents = item.customItem.postTaxPriceCents.toString().toDouble().toInt()
                            )
                        )
                    } else {
                        OptionalInput.empty()
                    },
                    menuItem = if (item.menuItem != null) {
                        // prices come from the subsidy when the item has one
                        val postTaxPriceCents: Int
                        val preTaxPriceCents: Int
                        val salesTaxCents: Int
                        if (item.menuItem.subsidy != null) {
                            postTaxPriceCents = item.menuItem.subsidy.postTaxPriceCents
                            preTaxPriceCents = item.menuItem.subsidy.amountCents
                            salesTaxCents = item.menuItem.subsidy.salesTaxCents
                        } else {
                            postTaxPriceCents = item.menuItem.postTaxPriceCents
                            // These casts throw ClassCastException if the generated field holds
                            // anything other than a Double. The fraction is truncated.
                            preTaxPriceCents = (item.menuItem.preTaxPriceCents as Double).toInt()
                            salesTaxCents = (item.menuItem.salesTaxCents as Double).toInt()
                        }
                        OptionalInput.of(
                            OrderMenuItem(
                                id = item.menuItem.id.toString(),
                                preTaxPriceCents = preTaxPriceCents,
                                postTaxPriceCents = postTaxPriceCents,
                                salesTaxCents = salesTaxCents,
                                subsidy = if (item.menuItem.subsidy != null) {
                                    OptionalInput.of(
                                        item.menuItem.subsidy.subsidies.map { subsidy ->
                                            MenuItemSubsidy2(
                                                code = subsidy.code,
                                                amountCents = subsidy.amountCents
                                            )
                                        }
                                    )
                                } else {
                                    OptionalInput.empty()
                                },
                                priceType = OptionalInput.of(item.menuItem.priceType),
                                quantity = OptionalInput.of(item.menuItem.quantity)
                            )
                        )
                    } else {
                        OptionalInput.empty()
                    },
                    ticketId = item.ticketId ?: ""
                )
            },
            payment = paymentRequest,
            subsidy = subsidy,
            receipt = OptionalInput.of(
                OrderReceiptRequest(
                    email = OptionalInput.of(email)
                )
            )
        )
    }
    
    fun parseDateTime(date: String): DateTime {
        return isoFormatter.parseDateTime(date)
    }
    
    /**
     * 1234 becomes "12.34", 5 becomes "0.05", and 0 becomes "0.00". The scale is always 2, and
     * negative values keep their sign.
     */
    fun centsToDecimalString(cents: Int): String {
        return BigDecimal(cents).movePointLeft(2).toString()
    }
    
    /**
     * 1234 becomes "$12.34". The US locale is fixed, so the symbol and separators do not follow
     * the device settings.
     */
    fun formatCurrency(num: Int): String {
        return NumberFormat.getCurrencyInstance(Locale.US).format(BigDecimal(num).movePointLeft(2))
    }
    
    /**
     * Prints the time, then the date, for example "3:05PM on" followed by MM.dd.yyyy. The US
     * locale keeps AM and PM in English.
     */
    fun formatDateTime(date: DateTime): String {
        return dateTimeFormatterForTime.print(date) + " on " + dateTimeFormatterForDate.print(date)
    }
}
