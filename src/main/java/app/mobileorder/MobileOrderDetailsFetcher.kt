package app.mobileorder

import app.extensions.GraphQLRequestFactory
import extensions.applySchedulers
import br.b_2
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import java.util.concurrent.TimeUnit
import ur.c_2
import wr.a
import xq.q_2
import xq.u_2
import xq.w_2
import disposable.StopGuard

/**
 * Fetches details of mobile order requests matching the provided list of [orderIds].
 */
class MobileOrderDetailsFetcher(
        private val orderIds: List<String>,
        private val retryDelayMillis: Long,
        private val mobileOrderDetailsGraphQLService: IMobileOrderDetailsGraphQLService
) : q_2<GetMobileOrderDetailsPayloadResponse>() {

    ///region Backing Fields
    private val disposables by lazy { b_2() }
    private val stopGuard by lazy { StopGuard(disposables) }
    /**
     * Built once, so every retry sends the same orderIds.
     */
    private val request by lazy {
        GraphQLRequestFactory.buildPartialMobileOrderDetailsRequest(orderIds)
    }
    ///endregion

    override fun b0(observer: u_2<in GetMobileOrderDetailsPayloadResponse>?) {
        if (observer == null) return

        observer.c(stopGuard)

        // With no ids, the observer receives stopGuard but no completion or error, and no request
        // is sent.
        if (orderIds.isEmpty()) {
            // Nothing to fetch without order ids.
            return
        }

        val detailsSubscription = fetchWithRetry(observer)
                .C(object : c_2<GetMobileOrderDetailsPayloadResponse>() {

                    override fun onSuccess(payloadResponse: GetMobileOrderDetailsPayloadResponse) {
                        if (stopGuard.d().not()) {
                            observer.a()
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (stopGuard.d().not()) {
                            observer.onError(e)
                        }
                    }
                })

        // Registered with the same disposables the guard wraps.
        detailsSubscription a disposables
    }

    ///region Retry Logic
    private fun fetchWithRetry(
        observer: u_2<in GetMobileOrderDetailsPayloadResponse>
    ): w_2<GetMobileOrderDetailsPayloadResponse> = mobileOrderDetailsGraphQLService.getMobileOrderDetails(request)
            .i { if (stopGuard.d().not()) observer.e(it) }
            .m {
                // Every response schedules another fetch after retryDelayMillis. The chain repeats
                // until stopGuard.d() is true or a request fails.
                when (stopGuard.d()) {

                    true -> w_2.q(it)

                    false -> w_2.D(retryDelayMillis, TimeUnit.MILLISECONDS)
                            .m { fetchWithRetry(observer) }
                }
            }
            .applySchedulers()
    ///endregion
}
