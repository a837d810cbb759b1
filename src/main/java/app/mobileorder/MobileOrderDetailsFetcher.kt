/*
 * Wraps a repeating GraphQL fetch of order details as an Observable. Subscribing hands the
 * observer stopGuard, requests details for orderIds, emits every response through onNext and,
 * after retryDelayMillis, requests again. The loop is one recursive Single chain kept in
 * disposables, and it checks stopGuard before each emission and before scheduling the next fetch.
 * The request, disposables and guard are built lazily once per instance and shared by every
 * subscription.
 */
package app.mobileorder

import app.extensions.GraphQLRequestFactory.buildPartialMobileOrderDetailsRequest
import app.extensions.observeOnMainSingle
import app.extensions.subscribeOnIoSingle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_details.IMobileOrderDetailsGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.GetMobileOrderDetailsPayloadResponse
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import disposable.StopGuard

/**
 * Fetches details of mobile order requests matching the provided list of [orderIds].
 */
class MobileOrderDetailsFetcher(
        private val orderIds: List<String>,
        private val retryDelayMillis: Long,
        private val mobileOrderDetailsGraphQLService: IMobileOrderDetailsGraphQLService
) : Observable<GetMobileOrderDetailsPayloadResponse>() {

    ///region Backing Fields
    private val disposables by lazy { CompositeDisposable() }
    private val stopGuard by lazy { StopGuard(disposables) }
    /**
     * Built on first use and reused unchanged by every fetch in the loop, so each repeat asks for
     * the same order ids.
     */
    private val request by lazy {
        buildPartialMobileOrderDetailsRequest(orderIds)
    }
    ///endregion

    override fun subscribeActual(observer: Observer<in GetMobileOrderDetailsPayloadResponse>?) {
        if (observer == null) return

        observer.onSubscribe(stopGuard)

        // With an empty list the observer gets only onSubscribe: no request is made and no onNext,
        // onComplete or onError follows.
        if (orderIds.isEmpty()) {
            // Nothing to fetch without order ids.
            return
        }

        val detailsSubscription = fetchWithRetry(observer)
                .subscribeWith(object : DisposableSingleObserver<GetMobileOrderDetailsPayloadResponse>() {

                    // Reached only when the flatMap in fetchWithRetry took the Single.just branch,
                    // which happens when stopGuard reported disposed after a response.
                    override fun onSuccess(payloadResponse: GetMobileOrderDetailsPayloadResponse) {
                        if (stopGuard.isDisposed().not()) {
                            observer.onComplete()
                        }
                    }

                    // A failed request ends the loop because nothing along the chain catches
                    // errors, and its Throwable is passed on unless the guard is disposed.
                    override fun onError(e: Throwable) {
                        if (stopGuard.isDisposed().not()) {
                            observer.onError(e)
                        }
                    }
                })

        // Stored in the same container that stopGuard was built with.
        detailsSubscription.addTo(disposables)
    }

    ///region Retry Logic
    private fun fetchWithRetry(
        observer: Observer<in GetMobileOrderDetailsPayloadResponse>
    ): Single<GetMobileOrderDetailsPayloadResponse> = mobileOrderDetailsGraphQLService.mobileOrderDetailsOnce(request)
            .doOnSuccess { if (stopGuard.isDisposed().not()) observer.onNext(it) }
            .flatMap {
                // Every response schedules another fetch after retryDelayMillis. The chain repeats
                // until stopGuard.isDisposed() is true or a request fails.
                when (stopGuard.isDisposed()) {

                    true -> Single.just(it)

                    // Example: with retryDelayMillis 3000, the first request runs at once and each
                    // later one starts about 3 s after the previous response arrives, so this
                    // repeats after success rather than retrying after failure.
                    false -> Single.timer(retryDelayMillis, TimeUnit.MILLISECONDS)
                            .flatMap { fetchWithRetry(observer) }
                }
            }
            .subscribeOnIoSingle().observeOnMainSingle()
    ///endregion
}
