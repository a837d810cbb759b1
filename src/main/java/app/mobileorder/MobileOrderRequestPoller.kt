package app.mobileorder

import app.extensions.GraphQLRequestFactory
import extensions.applySchedulers
import br.b_2
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.GetMobileOrderRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.GetMobileOrderRequestVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestResponse
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ur.c_2
import wr.a
import xq.q_2
import xq.u_2
import xq.w_2
import disposable.StopGuard

/**
 * Polls for the status of an existing mobile order request starting immediately and with polling
 * interval specified by [pollIntervalMillis].
 */
class MobileOrderRequestPoller(
    private val orderRequestId: String,
    private val pollIntervalMillis: Long,
    private val mobileOrderRequestGraphQLService: IMobileOrderRequestGraphQLService
) : q_2<MobileOrderRequestPayloadResponse>() {

    ///region Backing Fields
    private val disposables by lazy { b_2() }
    /**
     * The observer receives this guard, and every emission below checks stopGuard.d() first, so
     * stopping it also covers the disposables it wraps.
     */
    private val stopGuard by lazy { StopGuard(disposables) }
    /**
     * Built once and reused, so every poll in the chain sends the same request for orderRequestId.
     */
    private val request by lazy {
        val mobileOrderRequest = GetMobileOrderRequest(orderRequestId)
        val variables = GetMobileOrderRequestVariablesRequest(mobileOrderRequest)
        GraphQLRequestFactory.buildGetMobileOrderRequest(variables)
    }

    /**
     * Shared by all recursive startPolling calls, so the limit counts responses across the whole
     * chain, not per request.
     */
    private var pollAttempts = 0

    ///endregion

    override fun b0(observer: u_2<in MobileOrderRequestPayloadResponse>?) {
        // With no observer nothing is subscribed and no request is sent.
        if (observer == null) return

        observer.c(stopGuard)

        val pollingSubscription = startPolling(observer)
                .C(object: c_2<MobileOrderRequestPayloadResponse>() {

                    override fun onSuccess(payloadResponse: MobileOrderRequestPayloadResponse) {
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
        pollingSubscription a disposables
    }

    ///region Polling
    private fun startPolling(
        observer: u_2<in MobileOrderRequestPayloadResponse>
    ): w_2<MobileOrderRequestPayloadResponse> = mobileOrderRequestGraphQLService.getMobileOrderRequest(request)
            .i { payloadResponse ->
                pollAttempts +=  1

                if (stopGuard.d().not()) {
                    observer.e(payloadResponse)
                }
            }
            .m { payloadResponse ->
                val response = payloadResponse.mobileOrderRequest

                // A payload without a mobileOrderRequest ends polling with that payload and no
                // further request.
                if (response == null) {
                    w_2.q(payloadResponse)
                } else when (response.state) {

                    MobileOrderRequestResponse.RequestState.PENDING -> when {

                        // Checked before the attempt limit, so a stopped guard ends with the
                        // payload rather than a TimeoutException.
                        stopGuard.d() ->
                            w_2.q(payloadResponse)

                        // With the limit at 10, the tenth PENDING response fails with a
                        // TimeoutException instead of scheduling an eleventh request.
                        pollAttempts >= MAXIMUM_POLL_ATTEMPTS ->
                            w_2.j(
                                TimeoutException("Maximum order request poll attempts reached")
                            )

                        // Waits pollIntervalMillis, then recurses into startPolling with the same
                        // observer.
                        response.state == MobileOrderRequestResponse.RequestState.PENDING ->
                            w_2.D(pollIntervalMillis, TimeUnit.MILLISECONDS)
                                .m { startPolling(observer) }

                        else -> w_2.q(payloadResponse)
                    }

                    // These states end polling with the current payload.
                    MobileOrderRequestResponse.RequestState.ACCEPTED,
                    MobileOrderRequestResponse.RequestState.PAYMENT_REJECTED,
                    MobileOrderRequestResponse.RequestState.UNKNOWN -> w_2.q(payloadResponse)
                }
            }
            .applySchedulers()
    ///endregion

    ///region Companion
    companion object {
        // 10 requests leave room for 9 waits, so an interval of 2000 ms bounds waiting at about 18
        // s plus request time.
        const val MAXIMUM_POLL_ATTEMPTS = 10
    }
    ///endregion
}
