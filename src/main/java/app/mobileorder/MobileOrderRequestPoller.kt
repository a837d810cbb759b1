/*
 * Polls one mobile order request until it leaves the PENDING state, exposed as an Observable.
 * Subscribing hands the observer stopGuard, sends the request at once and emits each response
 * through onNext. While the state stays PENDING and the guard is not disposed, it waits
 * pollIntervalMillis and recurses. A null orderRequest or a state other than PENDING completes the
 * observer, a failed request forwards onError, and reaching MAXIMUM_POLL_ATTEMPTS while still
 * pending ends with a TimeoutException. The request, guard, disposables and attempt counter live
 * on the instance and are shared by every subscription.
 */
package app.mobileorder

import app.extensions.GraphQLRequestFactory.buildGetMobileOrderRequest
import app.extensions.observeOnMainSingle
import app.extensions.subscribeOnIoSingle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.GetMobileOrderRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.GetMobileOrderRequestVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestResponse
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import disposable.StopGuard

/**
 * Polls for the status of an existing mobile order request starting immediately and with polling
 * interval specified by [pollIntervalMillis].
 */
class MobileOrderRequestPoller(
    private val orderRequestId: String,
    private val pollIntervalMillis: Long,
    private val mobileOrderRequestGraphQLService: IMobileOrderRequestGraphQLService
) : Observable<MobileOrderRequestPayloadResponse>() {

    ///region Backing Fields
    private val disposables by lazy { CompositeDisposable() }
    /**
     * The observer receives this guard, and every emission below checks stopGuard.isDisposed() first, so
     * stopping it also covers the disposables it wraps.
     */
    private val stopGuard by lazy { StopGuard(disposables) }
    /**
     * Built once from orderRequestId and reused by every poll.
     */
    private val request by lazy {
        val mobileOrderRequest = GetMobileOrderRequest(orderRequestId)
        val variables = GetMobileOrderRequestVariablesRequest(mobileOrderRequest)
        buildGetMobileOrderRequest(variables)
    }

    /**
     * Counts responses received and is incremented before the limit check in startPolling. It is
     * never reset, so a second subscription to the same instance starts from the count the first
     * one left.
     */
    private var pollAttempts = 0

    ///endregion

    override fun subscribeActual(observer: Observer<in MobileOrderRequestPayloadResponse>?) {
        if (observer == null) return

        observer.onSubscribe(stopGuard)

        val pollingSubscription = startPolling(observer)
                .subscribeWith(object: DisposableSingleObserver<MobileOrderRequestPayloadResponse>() {

                    // Reached when the chain stops with Single.just: a null orderRequest, a
                    // non-PENDING state, or a guard that was disposed while the state was PENDING.
                    override fun onSuccess(payloadResponse: MobileOrderRequestPayloadResponse) {
                        if (stopGuard.isDisposed().not()) {
                            observer.onComplete()
                        }
                    }

                    // Receives failed requests as well as the TimeoutException raised by the
                    // attempt limit.
                    override fun onError(e: Throwable) {
                        if (stopGuard.isDisposed().not()) {
                            observer.onError(e)
                        }
                    }
                })

        pollingSubscription.addTo(disposables)
    }

    ///region Polling
    private fun startPolling(
        observer: Observer<in MobileOrderRequestPayloadResponse>
    ): Single<MobileOrderRequestPayloadResponse> = mobileOrderRequestGraphQLService.getMobileOrderRequestOnce(request)
            .doOnSuccess { payloadResponse ->
                pollAttempts +=  1

                if (stopGuard.isDisposed().not()) {
                    observer.onNext(payloadResponse)
                }
            }
            .flatMap { payloadResponse ->
                val response = payloadResponse.orderRequest

                // A response without orderRequest has no state to test, so polling stops and the
                // observer completes.
                if (response == null) {
                    Single.just(payloadResponse)
                } else when (response.requestState) {

                    MobileOrderRequestResponse.RequestState.PENDING -> when {

                        stopGuard.isDisposed() ->
                            Single.just(payloadResponse)

                        // The count already includes this response. Example: with the limit of 10,
                        // a tenth response that is still PENDING yields the TimeoutException
                        // instead of an eleventh request, so at most 10 requests go out, roughly 9
                        // intervals apart.
                        pollAttempts >= MAXIMUM_POLL_ATTEMPTS ->
                            Single.error(
                                TimeoutException("Maximum order request poll attempts reached")
                            )

                        response.requestState == MobileOrderRequestResponse.RequestState.PENDING ->
                            Single.timer(pollIntervalMillis, TimeUnit.MILLISECONDS)
                                .flatMap { startPolling(observer) }

                        else -> Single.just(payloadResponse)
                    }

                    // These states end polling: the observer has already had onNext with this
                    // response and then gets onComplete.
                    MobileOrderRequestResponse.RequestState.ACCEPTED,
                    MobileOrderRequestResponse.RequestState.PAYMENT_REJECTED,
                    MobileOrderRequestResponse.RequestState.UNKNOWN -> Single.just(payloadResponse)
                }
            }
            .subscribeOnIoSingle().observeOnMainSingle()
    ///endregion

    ///region Companion
    companion object {
        // Compared with pollAttempts, which counts every response from the first immediate poll
        // onward.
        const val MAXIMUM_POLL_ATTEMPTS = 10
    }
    ///endregion
}
