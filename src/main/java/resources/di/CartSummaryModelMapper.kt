package resources.di

import android.content.res.Resources
import app.money.CurrencyFormatter
import app.popup.TortaTecItemsRelation
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse
import tortatec.ui.UiCartSummary

/**
 * The delivery cart counts one unit per item and shows the priced total; it is titled "Delivery"
 * while a pop-up cart is open too (the caller's isTortaTecEmpty is true when the pop-up cart holds items). The pop-up cart is titled with its vendor and totals the item
 * prices times their quantities.
 */
class CartSummaryModelMapper(
        private val currencyFormatter: CurrencyFormatter,
        private val resources: Resources
) : CartSummaryModel {

    override fun map(cartItems: CartItemsResponse, pricing: PricingResponse, isTortaTecEmpty: Boolean): UiCartSummary? {
        val items = cartItems.items
        if (items.isNullOrEmpty()) {
            return null
        }
        val totalCents = pricing.totalCents ?: 0
        return UiCartSummary(
                title = resources.getString(if (isTortaTecEmpty) R.string.delivery else R.string.cart),
                quantity = items.size,
                formattedTotalPrice = currencyFormatter.formatCentsAsCurrency(totalCents),
                totalPriceCents = totalCents)
    }

    override fun toCartSummary(cartItemsRelation: TortaTecItemsRelation, upsellItemsAdded: Boolean): UiCartSummary? {
        val items = cartItemsRelation.cartItems
        if (items.isEmpty()) {
            return null
        }
        val totalCents = items.sumOf { it.priceCents * it.quantity }
        return UiCartSummary(
                title = cartItemsRelation.tortaTec.vendorName,
                quantity = items.sumOf { it.quantity },
                formattedTotalPrice = currencyFormatter.formatCentsAsCurrency(totalCents),
                totalPriceCents = totalCents)
    }
}
