package app.analytics2

import app.money.CurrencyFormatter
import app.order.model.OrderItem
import app.sharedpreferences.SharedPreferencesManager
import timber.log.Timber
import tortatec.model.TortaTecCheckoutDetails
import tortatec.model.TortaTecItem
import java.math.BigDecimal

/**
 * E-commerce and engagement events under the names and parameters of the standard analytics
 * events (add_payment_info, begin_checkout, purchase, login, ...). Each event is written to the
 * app log under the tag "Ecommerce" with the selected account as account_id; no outside analytics
 * service is called. Amounts go out in dollars with the formatter's currency code.
 */
class EcommerceAnalytics(
    private val priceManager: CurrencyFormatter,
    private val preferencesManager: SharedPreferencesManager
) {

    fun logAddPaymentInfo() {
        log("add_payment_info")
    }

    fun logAddPaymentInfo(details: TortaTecCheckoutDetails) {
        log("add_payment_info", *checkoutParams(details))
    }

    fun logBeginCheckout(details: TortaTecCheckoutDetails) {
        log("begin_checkout", *checkoutParams(details))
    }

    fun logPurchase(details: TortaTecCheckoutDetails, orderRequestId: String) {
        log("purchase", "transaction_id" to orderRequestId, *checkoutParams(details))
    }

    /** A coupon discount was picked for the pop-up cart. */
    fun logSelectPopupContent() {
        log("select_content", "content_type" to "popup_coupon")
    }

    /** A delivery restaurant, a pop-up vendor or a cafe was opened from the day's events. */
    fun logDeliveryContent() = log("select_content", "content_type" to "delivery_restaurant")

    fun logPopupContent() = log("select_content", "content_type" to "popup_vendor")

    fun logCafeContent() = log("select_content", "content_type" to "cafe")

    /** price is one unit's price; a missing price counts as 0. */
    fun logAddGroupsToCart(items: List<OrderItem>?, price: BigDecimal?, quantity: Int) {
        val value = (price ?: BigDecimal.ZERO).multiply(BigDecimal(quantity))
        log(
            "add_to_cart",
            "value" to value,
            "currency" to priceManager.currencyCode,
            "quantity" to quantity,
            "items" to items.orEmpty().map { it.name }
        )
    }

    fun logRemoveFromCart(item: TortaTecItem) {
        log(
            "remove_from_cart",
            "item_id" to item.menuItemId,
            "item_name" to item.itemName,
            "quantity" to item.quantity
        )
    }

    fun logCancelOrder(requestId: String) {
        log("cancel_order", "transaction_id" to requestId)
    }

    fun logJoinGroup(accountId: Long) {
        log("join_group", "group_id" to accountId)
    }

    fun logLogin() {
        log("login")
    }

    fun logSignUp() {
        log("sign_up")
    }

    fun logSearch(query: String) {
        log("search", "search_term" to query)
    }

    fun logEarnVirtualCurrency(points: Int) {
        log("earn_virtual_currency", "virtual_currency_name" to "points", "value" to points)
    }

    fun logSpendVirtualCurrency(couponId: Long) {
        log("spend_virtual_currency", "virtual_currency_name" to "points", "item_name" to couponId)
    }

    fun logViewSubsidyPromotion() {
        log("view_promotion", "promotion_name" to "subsidy")
    }

    fun logTapSupportHelp() {
        log("tap_support_help")
    }

    fun logTapSupportHelpLink() {
        log("tap_support_help_link")
    }

    fun logTapSupportFeedback() {
        log("tap_support_feedback")
    }

    /** The amount due for the cart, its currency and one entry per cart line. */
    private fun checkoutParams(details: TortaTecCheckoutDetails): Array<Pair<String, Any?>> = arrayOf(
        "value" to priceManager.centsToDollars(details.cartResponse.dueAmountCents),
        "currency" to priceManager.currencyCode,
        "items" to details.itemsRelation.cartItems.map {
            mapOf("item_id" to it.menuItemId, "item_name" to it.menuItemName, "quantity" to it.quantity)
        }
    )

    private fun log(event: String, vararg params: Pair<String, Any?>) {
        val bundle = linkedMapOf<String, Any?>("account_id" to preferencesManager.previouslySelectedAccount)
        bundle.putAll(params)
        Timber.tag("Ecommerce").i("%s %s", event, bundle)
    }
}
