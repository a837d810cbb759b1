/*
 * Builds the full order details model from a mobile order details response by stacking rows in a
 * fixed order: header, grouped items, price totals, an optional card payment block and the fee and
 * order-number block, plus a receipt URL and title. It reuses the base mapper's helpers for the
 * header, fee and receipt text, and adds private builders for the other sections. Amounts arrive
 * in cents and the currency formatter turns them into display strings. Nothing is cached, so each
 * map call builds a new model.
 */
package app.cart.di

import android.content.res.Resources
import app.cart.model.OptionDetailModel
import app.cart.model.OrderItem
import app.cart.model.OrderRow
import app.datetime2.DateFormatter
import app.environment.EnvironmentOverrides
import app.extensions.DateTimeUtils
import app.money.CurrencyFormatter
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.CardIssuer
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import rows.CardPaymentInfo
import rows.ItemListType4 as PaymentSection
import rows.ItemListType5 as PriceSummarySection
import rows.ItemListType7 as OrderItemsSection
import rows.ListItem
import rows.OrderDetailsModel
import rows.PriceRow
import java.util.LinkedList
import java.util.UUID

class DefaultOrderDetailsMapper(private val dateTimeFormatManager: DateFormatter,
                                private val priceManager: CurrencyFormatter,
                                private val resources: Resources,
                                endpointManager: EnvironmentOverrides)
    : BaseOrderDetailsMapper(dateTimeFormatManager, priceManager, endpointManager, resources), OrderDetailsMapper {

    /**
     * Maps the card issuer to the label in the payment row. Plain card brands get a fixed
     * uppercase name, every Google Pay variant shares the localized Google Pay string, and null or
     * any other issuer falls back to the generic card string.
     */
    private fun getCardIssuerName(cardIssuer: CardIssuer?): String {
        return when (cardIssuer) {
            CardIssuer.MASTERCARD -> "MASTERCARD"
            CardIssuer.DISCOVER -> "DISCOVER"
            CardIssuer.MAESTRO -> "MAESTRO"
            CardIssuer.VISA -> "VISA"
            CardIssuer.AMERICAN_EXPRESS -> "AMERICAN_EXPRESS"
            CardIssuer.PAYPAL -> "PAYPAL"
            CardIssuer.GOOGLE_PAY_DISCOVER,
            CardIssuer.GOOGLE_PAY_VISA,
            CardIssuer.GOOGLE_PAY_MASTERCARD,
            CardIssuer.GOOGLE_PAY_AMERICAN_EXPRESS -> resources.getString(R.string.google_pay)
            else -> resources.getString(R.string.card)
        }
    }

    /**
     * Produces one row per group of identical items, with the row price and every option price
     * scaled by the group size. When selectionGroups is null the grouping key ends in the text
     * null, so such items with otherwise equal fields still group together.
     */
    private fun createItemsSection(response: MobileOrderDetailsResponse): OrderItemsSection {
        // Identical items (same name, price, notes, napkin/silverware choices and selections) are shown as one row with a quantity
        val groupedItems = response.items.groupBy {
            "${it.name}_" +
                "${it.userPrice.subtotalCents}_" +
                "${it.customizationDescription}_" +
                "${it.napkins}_${it.silverware}_" +
                "${it.selectionGroups?.joinToString("_")}"
        }
        val orderItems: MutableList<OrderRow> = arrayListOf()

        // groupBy keeps groups in order of first appearance, so rows follow each item's first
        // occurrence in the response. Every group holds at least one item, so firstOrNull always
        // finds one.
        groupedItems.forEach { (_, orderItemResponses) ->
            orderItemResponses.firstOrNull()?.let {
                val quantity = orderItemResponses.size
                // Example: three identical items at 450 cents each give quantity 3 and an item
                // cost of 1350 cents.
                val itemCost = quantity * it.userPrice.subtotalCents
                val fullItemCost = priceManager.formatCurrency(itemCost)

                // Rows are added in display order: for each selection group, a header row with the
                // group's public name followed by its chosen options. After all groups come the
                // special instructions title, the napkin and silverware sentence and the free-text
                // notes, each only when present.
                val options = LinkedList<OptionDetailModel>()
                it.selectionGroups?.forEach { mobileGroupResponse ->
                    options.add(
                        OptionDetailModel(
                            id = -1L,
                            name = mobileGroupResponse.namePublic,
                            price = null,
                            isFreeOption = true,
                            isSelected = false,
                            isTitle = false,
                            isSpecialInstructions = true,
                            isOption = false
                        )
                    )
                    // Option prices are also multiplied by the group quantity, so a 50-cent option
                    // in a group of 2 shows as 100 cents formatted. An option whose unit price is
                    // zero or less is flagged free.
                    mobileGroupResponse.options.forEach { optionResponse ->
                        options.add(
                            OptionDetailModel(
                                id = -1L,
                                name = optionResponse.name,
                                price = priceManager.formatCurrency(optionResponse.userPrice.subtotalCents * quantity),
                                isFreeOption = optionResponse.userPrice.subtotalCents <= 0,
                                isSelected = false,
                                isTitle = false,
                                isSpecialInstructions = false,
                                isOption = true
                            )
                        )
                    }
                }

                // Picks one combined sentence when both napkins and silverware were declined, the
                // single matching sentence when only one was, and an empty string when both were
                // wanted.
                val sentenceStart = when {
                    !it.napkins && !it.silverware -> resources.getString(R.string.no_silverware_or_napkins_instruction)
                    !it.napkins -> resources.getString(R.string.no_napkins_instruction)
                    !it.silverware -> resources.getString(R.string.no_silverware_instruction)
                    else -> ""
                }
                val notes = it.customizationDescription
                // The special instructions title is added once when either the sentence or the
                // notes exist, so it comes before whichever of them follow. Unlike the other rows,
                // it gets a random id instead of -1.
                if (sentenceStart.isNotBlank() || !notes.isNullOrEmpty()) {
                    options.add(
                        OptionDetailModel(
                            id = UUID.randomUUID().mostSignificantBits,
                            name = resources.getString(R.string.special_instructions),
                            price = null,
                            isFreeOption = true,
                            isSelected = false,
                            isTitle = true,
                            isSpecialInstructions = true,
                            isOption = false
                        )
                    )
                }
                if (sentenceStart.isNotBlank()) {
                    options.add(
                        OptionDetailModel(
                            id = -1L,
                            name = sentenceStart,
                            price = null,
                            isFreeOption = true,
                            isSelected = false,
                            isTitle = false,
                            isSpecialInstructions = false,
                            isOption = false
                        )
                    )
                }

                if (!notes.isNullOrEmpty()) {
                    options.add(
                        OptionDetailModel(
                            id = -1L,
                            name = notes,
                            price = null,
                            isFreeOption = true,
                            isSelected = false,
                            isTitle = false,
                            isSpecialInstructions = false,
                            isOption = false
                        )
                    )
                }


                // The row price is the total for the whole group, not the unit price.
                orderItems.add(
                    OrderItem(
                        id = -1L,
                        quantity = quantity,
                        name = it.name,
                        price = fullItemCost,
                        isFreeOption = false,
                        isSelected = false,
                        options = options
                    )
                )
            }
        }
        return OrderItemsSection(orderItems)
    }

    /**
     * Returns null, so no payment row is shown, when the paid total is zero or less or when no
     * card details came back.
     */
    private fun createPaymentSection(response: MobileOrderDetailsResponse): PaymentSection? {
        if (response.totalPaidCents <= 0) {
            return null
        }

        val cardDetails = response.cardDetails ?: return null

        val cardIssuerName = getCardIssuerName(cardDetails.cardType)
        val last4Digits = cardDetails.last4.toString()

        val card = resources.getString(R.string.card_ending_in, cardIssuerName, last4Digits)
        val canceledAt = response.canceledAt
        // canceledAt is an ISO date-time; when present it appears as a short date in the
        // cancellation text, otherwise canceledOn stays null.
        val canceledOn = if (canceledAt != null) {
           resources.getString(R.string.canceled_date, dateTimeFormatManager.formatShortDate(DateTimeUtils.parseIsoDateTime(canceledAt)))
        } else {
            null
        }
        val paidAmount = priceManager.formatCurrency(response.totalPaidCents)
        return PaymentSection(
            listOf(
                CardPaymentInfo(
                    cardText = card,
                    canceledOn = canceledOn,
                    paidAmount = paidAmount,
                    isOrderCanceledOrDeclined = response.isDeclinedOrCanceled
                )
            )
        )
    }

    /**
     * Rows start with subtotal and tax and end with the bold total; subsidy and coupon rows sit
     * between them only when their amount is above zero.
     */
    private fun createTotalsSection(response: MobileOrderDetailsResponse): PriceSummarySection {
        val rows: MutableList<PriceRow> = arrayListOf()

        val userSubtotal = priceManager.formatCurrency(response.userPrice.subtotalCents)
        rows.add(PriceRow(
            name = resources.getString(R.string.subtotal),
            price = userSubtotal,
            isBold = false,
            isDiscount = false
        ))
        val userTax = priceManager.formatCurrency(response.userPrice.taxCents)
        rows.add(PriceRow(
            name = resources.getString(R.string.tax),
            price = userTax,
            isBold = false,
            isDiscount = false
        ))

        // Discounts are negated before formatting so they read as deductions, so a 300-cent
        // subsidy is formatted from -300.
        if (response.subsidyDiscountCents > 0) {
            rows.add(PriceRow(
                name = resources.getString(R.string.subsidy),
                price = priceManager.formatCurrency(response.subsidyDiscountCents * -1),
                isBold = false,
                isDiscount = true
            ))
        }
        if (response.couponDiscountCents > 0) {
            rows.add(PriceRow(
                name = resources.getString(R.string.coupon),
                price = priceManager.formatCurrency(response.couponDiscountCents * -1),
                isBold = false,
                isDiscount = true
            ))
        }

        // The total row shows the amount actually paid, taken from totalPaidCents rather than
        // summed from the rows above.
        val total = priceManager.formatCurrency(response.totalPaidCents)
        rows.add(PriceRow(
            name = resources.getString(R.string.total),
            price = total,
            isBold = true,
            isDiscount = false
        ))

        priceManager.formatCurrency(response.totalPaidCents)
        return PriceSummarySection(rows)
    }

    /**
     * Appends the sections in screen order; the payment section is skipped when it comes back
     * null, so the list holds four or five rows.
     */
    override fun map(mobileOrderDetailsResponse: MobileOrderDetailsResponse): OrderDetailsModel {
        val items: MutableList<ListItem> = arrayListOf()
        // The header time is the cancellation time when canceledAt is set, otherwise the pickup
        // time.
        items.add(
            createHeader(
                mobileOrderDetailsResponse.pickupInfo.pickupId,
                mobileOrderDetailsResponse.canceledAt ?: mobileOrderDetailsResponse.pickupInfo.pickupTime,
                mobileOrderDetailsResponse.vendorName,
                mobileOrderDetailsResponse.isDeclinedOrCanceled,
                mobileOrderDetailsResponse.canceledByUser
            )
        )
        items.add(createItemsSection(mobileOrderDetailsResponse))
        items.add(createTotalsSection(mobileOrderDetailsResponse))
        createPaymentSection(mobileOrderDetailsResponse)?.let {
            items.add(it)
        }

        // A null account name becomes an empty string.
        val accountName = mobileOrderDetailsResponse.account.name?.let {
            it.ifEmpty { "" }
        } ?: ""
        // The fee is passed as null, so this block carries no fee text, only the order number, the
        // cancel flag and the account name.
        items.add(createFeeSection(null, mobileOrderDetailsResponse.requestId, mobileOrderDetailsResponse.cancellableForUser, accountName))
        val receiptUrl = createReceiptUrl(mobileOrderDetailsResponse.requestId)
        // The receipt title uses the pickup date even for canceled orders, and the pickup time
        // must parse as an ISO date-time.
        val receiptTitle = createReceiptTitle(DateTimeUtils.parseIsoDateTime(mobileOrderDetailsResponse.pickupInfo.pickupTime))

        return OrderDetailsModel(
            items = items,
            receiptUrl = receiptUrl,
            receiptTitle = receiptTitle,
            cancelable = mobileOrderDetailsResponse.cancellableForUser
        )
    }
}
