package resources.di

import app.popup.TortaTecItemsRelation
import com.qualafen.pelteria.data.api.model.rest.response.cart.CartItemsResponse
import com.qualafen.pelteria.data.api.model.rest.response.cart.PricingResponse
import tortatec.ui.UiCartSummary

/**
 * Builds the cart button summary of a delivery cart or a pop-up cart; null when the cart is empty.
 */
interface CartSummaryModel {

    fun map(cartItems: CartItemsResponse, pricing: PricingResponse, isTortaTecEmpty: Boolean): UiCartSummary?

    fun toCartSummary(cartItemsRelation: TortaTecItemsRelation, upsellItemsAdded: Boolean): UiCartSummary?
}
