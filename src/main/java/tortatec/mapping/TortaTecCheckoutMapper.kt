/*
 * Turns one checkout snapshot (cart response, grouped cart items, coupons, selected card and
 * rewards flag) into the ordered list of TortaTecRow entries. createItems is the single public
 * entry point, and it calls the private builders in a fixed order: pickup time, cart lines, price
 * summary, commission note, coupons, rewards, payment and name entry. Each builder formats money
 * through the currency formatter and text through Android string resources. Several builders also
 * read live state from shared preferences and the session manager, so two calls with the same
 * input can produce different rows.
 */
package tortatec.mapping

import android.content.res.Resources
import app.config.remote.RemoteConfig
import app.datetime2.DateFormatter
import app.money.CurrencyFormatter
import app.order.session.SessionManager
import app.password.validation.CardUtils as CardTypeResolver
import app.extensions.parseIsoDateTime
import app.payment.dropin.PaymentMethod2
import app.popup.Coupon
import app.popup.TortaTecItemEntity
import app.popup.TortaTecItemsRelation
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.MobileOrderingCartResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import tortatec.model.ApplyCouponOption
import tortatec.model.CommissionFee
import tortatec.model.FirstAndLastNameOption
import tortatec.model.TortaTecCheckoutDetails
import tortatec.model.TortaTecItem
import tortatec.model.TortaTecPricingItem
import tortatec.model.TortaTecRow
import tortatec.model.PopupOrderPickupInfo
import tortatec.model.UiRewardsOption
import tortatec.model.UiSelectedPaymentOption
import tortatec.ui.UiAddPaymentOption

class TortaTecCheckoutMapper(
    private val dateTimeFormatManager: DateFormatter,
    private val priceManager: CurrencyFormatter,
    private val remoteConfigManager: RemoteConfig,
    private val resources: Resources,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val accountManager: SessionManager,
) : CheckoutItemsMapper {

    /**
     * Indexes are counted after the filter. For example, coupons with codes null, "A" and "B" give
     * two options, and "A" is the one marked firstItem.
     */
    private fun buildCouponItems(coupons: List<Coupon>): List<ApplyCouponOption> {
        // Coupons without a code are skipped; the first remaining one is preselected.
        val result = coupons
            .mapNotNull { coupon -> coupon.couponCode?.let { Pair(it, coupon) } }
            .mapIndexed { index, (couponCode, coupon) ->
                ApplyCouponOption(
                    couponCode = couponCode,
                    amountDisplay = resources.getString(
                        R.string.apply_my_coupon,
                        priceManager.formatCentsAsCurrency(coupon.amountCents)
                    ),
                    amountCents = coupon.amountCents,
                    firstItem = index == 0
                )
            }

        return result
    }

    /**
     * The commission amount is formatted with formatCurrency, the same call the summary rows use,
     * and placed inside a fixed sentence.
     */
    private fun buildCommissionFeeItem(amount: Int): CommissionFee {
        return CommissionFee(
            commissionFeeText = resources.getString(
                R.string.pelteria_will_charge_commission_fee,
                priceManager.formatCurrency(amount)
            )
        )
    }

    /**
     * At most one silverware or napkin note is chosen. When both flags are set, the combined
     * string wins over either single note, so the two single strings never appear together.
     */
    private fun buildInstructions(item: TortaTecItemEntity): String? {
        val instruction: String? = when {
            item.isNoSilverwareSelected && item.isNoNapkinsSelected -> resources.getString(R.string.no_silverware_or_napkins_instruction)
            item.isNoSilverwareSelected -> resources.getString(R.string.no_silverware_instruction)
            item.isNoNapkinsSelected -> resources.getString(R.string.no_napkins_instruction)
            else -> null
        }

        // Blank customizations, including whitespace-only text, are dropped and only the note is
        // returned, which may be null. When both are present, the customizations come first, then
        // a newline, then the note. For example, "Extra cheese" with the no-napkins flag set gives
        // "Extra cheese", a newline, then the no-napkins string.
        return item.customizations.let { customizations ->
            when {
                customizations.isBlank() -> instruction
                instruction != null -> "$customizations\n$instruction"
                else -> customizations
            }
        }
    }

    /**
     * Selection groups are looked up in the relation by cartItemId. The price shown is the line
     * total rather than the unit price: 450 cents with quantity 2 is formatted from 900.
     */
    private fun buildCartItems(relation: TortaTecItemsRelation, items: List<TortaTecItemEntity>): List<TortaTecItem> {
        return items.map {
            TortaTecItem(
                cartItemId = it.cartItemId,
                menuItemId = it.menuItemId,
                itemName = it.menuItemName,
                customizationDetails = buildInstructions(it),
                selectionGroups = relation.getGroupsForCartItem(it.cartItemId),
                priceDisplay = priceManager.formatCurrency(it.priceCents * it.quantity),
                quantity = it.quantity
            )
        }
    }

    /**
     * Rows come out in a fixed order: subtotal, tax, the optional subsidy, the optional coupon
     * discount, then the total. Subtotal and tax both receive the subsidy feature flag from shared
     * preferences, so changing that flag changes those two figures.
     */
    private fun buildSummaryItems(cart: MobileOrderingCartResponse): List<TortaTecPricingItem> {
        val pricingEntries = mutableListOf<TortaTecPricingItem>()

        priceManager.formatCurrency(
            cart.getSubtotalCents(sharedPreferencesManager.subsidyFeatureFlag)
        ).also { subTotal ->
            pricingEntries.add(
                TortaTecPricingItem(
                    pricingTitle = resources.getString(R.string.subtotal),
                    priceDisplay = subTotal
                )
            )
        }

        priceManager.formatCurrency(
            cart.getTaxCents(sharedPreferencesManager.subsidyFeatureFlag)
        ).also { tax ->
            pricingEntries.add(
                TortaTecPricingItem(
                    pricingTitle = resources.getString(R.string.tax),
                    priceDisplay = tax
                )
            )
        }

        // A missing subsidy, or one whose amount is zero or negative, adds no row. Otherwise the
        // row is tagged DISCOUNT, like the coupon row.
        cart.subsidy
            ?.takeIf { it.amountCents > 0 }
            ?.also { subsidy ->
                pricingEntries.add(
                    TortaTecPricingItem(
                        pricingTitle = resources.getString(R.string.subsidy),
                        priceDisplay = priceManager.formatCurrency(subsidy.amountCents),
                        pricingItemType = TortaTecPricingItem.PricingType.DISCOUNT
                    )
                )
            }

        // As with the subsidy, a zero or negative coupon discount adds no row.
        if (cart.couponDiscountCents > 0) {
            priceManager.formatCurrency(cart.couponDiscountCents).also { couponDiscount ->
                pricingEntries.add(
                    TortaTecPricingItem(
                        pricingTitle = resources.getString(R.string.coupon),
                        priceDisplay = couponDiscount,
                        pricingItemType = TortaTecPricingItem.PricingType.DISCOUNT
                    )
                )
            }
        }

        // The total is read directly from dueAmountCents and is not summed from the rows above. It
        // is always the last summary row and the only one tagged TOTAL.
        priceManager.formatCurrency(cart.dueAmountCents).also { total ->
            pricingEntries.add(
                TortaTecPricingItem(
                    pricingTitle = resources.getString(R.string.total),
                    priceDisplay = total,
                    pricingItemType = TortaTecPricingItem.PricingType.TOTAL
                )
            )
        }

        return pricingEntries
    }

    /**
     * The ISO estimated pickup time is parsed and then formatted as either a time or a weekday
     * inside the title. The description stays empty, the row is flagged isLastItem, and the cart's
     * time slots are passed through unchanged.
     */
    private fun buildPickupItem(cart: MobileOrderingCartResponse): PopupOrderPickupInfo =
        parseIsoDateTime(cart.estimatedPickupTime).let { parsed ->
            PopupOrderPickupInfo(
                title = resources.getString(
                    R.string.pickup_order_at,
                    dateTimeFormatManager.formatTimeOrWeekday(parsed)
                ),
                description = "",
                isLastItem = true,
                pickupTimeSlots = cart.pickupTimeSlots
            )
        }

    /**
     * The stored default payment method decides the row, not the response alone. Credit card uses
     * the response id, a "type last4" label and the brand icon. Google Pay ignores the response
     * and uses id 0 with a fixed label and icon. Any other method returns null.
     */
    private fun buildPaymentItem(response: CreditCardResponse): UiSelectedPaymentOption? {
        return when (sharedPreferencesManager.defaultPaymentMethod) {
            PaymentMethod2.CREDIT_CARD -> {
                UiSelectedPaymentOption(
                    cardId = response.id,
                    cardName = "${response.cardType} ${response.last4}",
                    cardImageResourceId = CardTypeResolver.getCardBrandIcon(response.cardType)
                )
            }
            PaymentMethod2.GOOGLE_PAY -> {
                UiSelectedPaymentOption(
                    cardId = 0L,
                    cardName = resources.getString(R.string.google_pay),
                    cardImageResourceId = R.drawable.bt_ic_google_pay
                )
            }
            else -> null
        }
    }

    /**
     * An empty cart-item list returns an empty list without reading the cart response. The pickup,
     * cart and summary rows are always added; the remaining rows depend on the conditions below.
     */
    override fun createItems(tortaTecCheckoutDetails: TortaTecCheckoutDetails): List<TortaTecRow> {
        return tortaTecCheckoutDetails.itemsRelation.let { relation ->
            if (relation.cartItems.isEmpty()) {
                listOf()
            } else {
                val cart = tortaTecCheckoutDetails.cartResponse
                mutableListOf<TortaTecRow>().apply {
                    add(buildPickupItem(cart))
                    addAll(buildCartItems(relation, relation.cartItems))
                    addAll(buildSummaryItems(cart))

                    // Only null skips the commission row, so a zero commission still adds one.
                    cart.restaurantCommissionCents?.let { commissionFee ->
                        add(buildCommissionFeeItem(commissionFee))
                    }

                    // Even when the cart reports a discount, this adds nothing if no coupon has a
                    // code.
                    if (cart.hasDiscount()) {
                        addAll(buildCouponItems(tortaTecCheckoutDetails.coupons))
                    }

                    // Both the details flag and a positive point balance are required. The row
                    // receives the whole cart and whether the session has an active order.
                    if (tortaTecCheckoutDetails.rewardsEnabled && cart.rewardsPoints > 0) {
                        add(
                            UiRewardsOption(
                                cart,
                                accountManager.hasActiveOrder()
                            )
                        )
                    }

                    // The elvis branch runs only when buildPaymentItem returns null, because also
                    // passes its non-null receiver through. In that case an add-payment row takes
                    // the place of a selected-payment row.
                    if (cart.hasDueAmount()) {
                        buildPaymentItem(tortaTecCheckoutDetails.selectedCreditCard)
                            ?.also { add(it) }
                            ?: add(UiAddPaymentOption())
                    }

                    // The name-entry row always starts with empty first and last names.
                    if (accountManager.isNameCollectionForced()) {
                        add(FirstAndLastNameOption("", ""))
                    }
                }
            }
        }
    }
}
