/*
 * Declares two order lookups that return Observables: details for a list of order ids, and one
 * order request by its id.
 */
package app.order.factory

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import io.reactivex.rxjava3.core.Observable

interface MobileOrderRepository {

    fun getOrderDetails(orderIds: List<String>): Observable<GetMobileOrderDetailsPayloadResponse>

    fun getOrderRequest(orderRequestId: String): Observable<MobileOrderRequestPayloadResponse>

}
