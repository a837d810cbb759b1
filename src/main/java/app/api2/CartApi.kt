package app.api2

import app.popup.TortaTecItemEntity
import app.popup.TortaTecItemsRelation
import com.qualafen.pelteria.data.api.model.graph_ql.response.cancel_delivery_order.CancelDeliveryOrderResponse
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
}
