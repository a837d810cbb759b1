package app.api2

import app.popup.TortaTecItemEntity
import app.popup.TortaTecItemsRelation
import com.qualafen.pelteria.data.api.model.graph_ql.response.calculate_mo_order.CalculateMobileOrderingCartResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The pop-up (pre-order) cart kept on the device, and cancelling a delivery order.
 */
interface CartApi {

    /**
     * Emits the current cart, and again on every change to it.
     */
    fun observeCart(): Observable<TortaTecItemsRelation>

    /**
     * Reads the current cart once.
     */
    fun getCurrentCart(): Single<TortaTecItemsRelation>

    /**
     * The user's cart items for one pop-up event vendor.
     */
    fun getCartsForUser(eventVendorId: Long): Single<List<TortaTecItemEntity>>

    /**
     * Asks the server to cancel the delivery order with this request id.
     */
    fun cancelDeliveryOrder(requestId: String): Single<CancelDeliveryOrderResponse>

    /**
     * Removes one cart line with its selection groups.
     */
    fun removeCartItem(cartItemId: String): Completable

    /**
     * Removes the selection groups (and their options) of one cart line.
     */
    fun removeSelectionGroup(cartItemId: String): Completable

    /**
     * Asks the server to price the cart with this coupon code.
     */
    fun calculateOrder(cartItemsRelation: TortaTecItemsRelation, couponCode: String): Single<CalculateMobileOrderingCartResponse>

    /**
     * Removes the cart lines of these menu items (e.g. ones no longer available).
     */
    fun deleteCarts(menuItemIds: List<Long>): Completable

    /**
     * Empties the cart (after an order was placed).
     */
    fun clearCart(): Completable

    /**
     * Emits a message whenever the user's orders changed through the cart: an order was placed
     * (the cart cleared) or a delivery order was cancelled.
     */
    fun observeMessage(): Observable<String>

    /**
     * Puts a line into the local cart of its vendor (the cart heading becomes the current cart),
     * replacing the line with the same cart item id together with its selections.
     */
    fun saveCartItem(
        cart: app.popup.TortaTecEntity,
        cartItem: TortaTecItemEntity,
        selectionGroups: List<app.popup.TortaTecSelectionGroup>,
        options: List<app.popup.TortaTecSelectionGroupOption>
    ): Completable
}
