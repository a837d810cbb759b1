/*
 * Implements the order repository by handing each call to a dedicated Observable, a details
 * fetcher over the given ids or a request poller for one id. Each gets its repeat interval in
 * milliseconds from remote config when the call is made, so a config change affects only
 * Observables created afterwards, and its GraphQL service from the constructor.
 */
package app.order.factory

import app.config.remote.RemoteConfig
import app.mobileorder.MobileOrderDetailsFetcher
import app.mobileorder.MobileOrderRequestPoller
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import io.reactivex.rxjava3.core.Observable

class MobileOrderRepositoryImpl(
    private val mobileOrderRequestGraphQLService: IMobileOrderRequestGraphQLService,
    private val mobileOrderDetailsGraphQLService: IMobileOrderDetailsGraphQLService,
    private val remoteConfigManager: RemoteConfig
) : MobileOrderRepository {

    /**
     * A new fetcher is built on each call rather than reused.
     */
    override fun getOrderDetails(
        orderIds: List<String>
    ): Observable<GetMobileOrderDetailsPayloadResponse> =
        MobileOrderDetailsFetcher(
            orderIds,
            remoteConfigManager.getPollMoDetailsRepeatIntervalMilliseconds(),
            mobileOrderDetailsGraphQLService
        )

    override fun getOrderRequest(orderRequestId: String): Observable<MobileOrderRequestPayloadResponse> =
        MobileOrderRequestPoller(
            orderRequestId,
            remoteConfigManager.getPollMoRequestRepeatIntervalMilliseconds(),
            mobileOrderRequestGraphQLService
        )

}
