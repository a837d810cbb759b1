/*
 * Tracks mobile order requests by sending a create request through the GraphQL service, storing
 * returned order ids in the expirable store, and turning those stored ids into a stream of order
 * details. createMobileOrder emits the create response and, for PENDING or UNKNOWN states, follows
 * it with polled updates after a remotely configured delay. The create and poll paths both store
 * any returned order id before passing the response on. getMobileOrders re-fetches details
 * whenever the stored entries change and keeps the last fetched list in the orders field.
 */
package com.qualafen.pelteria.manager.popup_order_request

import app.cart.dao.ExpirableItemStore
import app.config.remote.RemoteConfig
import app.extensions.GraphQLRequestFactory
import app.extensions.subscribeOnIoCompletable
import app.extensions.subscribeOnIoObservable
import app.extensions.subscribeOnIoSingle
import app.mobileorder.request.MobileOrderDataSource
import app.order.factory.MobileOrderRepository
import app.order.session.SessionManager
import app.popup.MobileOrderEntity
import com.qualafen.pelteria.data.api.graph_ql.service.mobile_order_request.IMobileOrderRequestGraphQLService
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.CreateMobileOrderRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.CreateMobileOrderRequestVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

internal class MobileOrderManager(
    private val mobileOrderRequestGraphQLService: IMobileOrderRequestGraphQLService,
    private val mobileOrderDao: ExpirableItemStore,
    private val pollMobileOrderObservableFactory: MobileOrderRepository,
    private val remoteConfigManager: RemoteConfig,
    private val accountManager: SessionManager
) : MobileOrderDataSource {
    /**
     * Last list fetched by getMobileOrders; it starts empty, so a first subscriber sees an empty
     * list before any fetch.
     */
    private var orders: List<MobileOrderDetailsResponse> = emptyList()

    init {
        // Clears every stored entry when the session resets, so ids from the old session are not
        // kept.
        accountManager.addResetListener { mobileOrderDao.clear() }
    }

    private fun sendOrderRequest(createMobileOrderRequest: CreateMobileOrderRequest): Single<MobileOrderRequestPayloadResponse> {
        return GraphQLRequestFactory.buildCreateMobileOrderRequest(
            CreateMobileOrderRequestVariablesRequest(
                createMobileOrderRequest
            )
        )
            .let { mobileOrderRequestGraphQLService.createMobileOrderRequestOnce(it) }
            .flatMap { payloadResponse ->
                var single = Single.just(payloadResponse)
                // Store the created order so it is tracked before the response is emitted
                payloadResponse.orderRequest?.order?.id?.let { orderId ->
                    single = saveOrderRequest(orderId).andThen(single)
                }
                single
            }
            .subscribeOnIoSingle()
    }

    /**
     * Saves an order with the given [orderRequestId] to the database, ignoring any error.
     */
    private fun saveOrderRequest(orderRequestId: String): Completable {
        return MobileOrderEntity(orderRequestId)
            .let { mobileOrderDao.save(it) }
            .onErrorComplete()
            .subscribeOnIoCompletable()
    }

    /**
     * Attempt to fetch the status of an order request.
     */
    private fun pollOrderRequest(
        orderRequestId: String
    ): Observable<MobileOrderRequestPayloadResponse> {
        return pollMobileOrderObservableFactory.getOrderRequest(orderRequestId)
            .flatMap { payloadResponse ->
                var observable = Observable.just(payloadResponse)
                // When the polled response carries an order id, the store write finishes before
                // the response is emitted; save errors are swallowed, so a failed write never
                // blocks the update.
                payloadResponse.orderRequest?.order?.id?.let { orderId ->
                    observable = saveOrderRequest(orderId).andThen(observable)
                }
                observable
            }
            .subscribeOnIoObservable()
    }

    private fun updateOrders(response: List<MobileOrderDetailsResponse>) {
        // The write is locked on this instance so concurrent streams replace the whole list at
        // once.
        synchronized(this) { orders = response }
    }

    override fun getMobileOrders(): Observable<List<MobileOrderDetailsResponse>> {
        // Each change to the stored entries re-runs the details query with the current ids;
        // flatMap keeps earlier queries running, so their results can still arrive.
        return mobileOrderDao.observeAll()
            .map { orderRequests -> orderRequests.map(MobileOrderEntity::orderId) }
            .flatMap { ids ->
                if (ids.isEmpty()) {
                    Observable.just(emptyList())
                } else {
                    // A response whose orders field is null maps to an empty list, not an error.
                    pollMobileOrderObservableFactory.getOrderDetails(ids)
                        .map { payloadResponse -> payloadResponse.orders ?: emptyList() }
                }
            }
            .startWithItem(orders)
            .doOnNext(this::updateOrders)
            .onErrorReturnItem(orders)
            .distinctUntilChanged()
            .subscribeOnIoObservable()
    }

    override fun createMobileOrder(
        createMobileOrderRequest: CreateMobileOrderRequest
    ): Observable<MobileOrderRequestPayloadResponse> {
        return sendOrderRequest(createMobileOrderRequest)
            .flatMapObservable { payloadResponse ->
                val mappedResult = Observable.just(payloadResponse)
                // A response without an orderRequest has no state to act on, so it is emitted
                // alone.
                val orderRequestResponse = payloadResponse.orderRequest ?: return@flatMapObservable mappedResult
                when (orderRequestResponse.requestState) {
                    MobileOrderRequestResponse.RequestState.PENDING,
                    MobileOrderRequestResponse.RequestState.UNKNOWN -> {
                        // Start polling for the final state after the configured delay
                        val delay = Observable.timer(
                            remoteConfigManager.pollMoRequestStartDelayMilliseconds,
                            TimeUnit.MILLISECONDS
                        )
                        // The timer emits once, so polling subscribes once; with a delay of 2000,
                        // polling starts about two seconds after the create response is emitted.
                        val pollOrderRequest = delay.flatMap {
                            pollOrderRequest(
                                orderRequestId = orderRequestResponse.id
                            )
                        }
                        mappedResult.concatWith(pollOrderRequest)
                    }
                    MobileOrderRequestResponse.RequestState.ACCEPTED -> {
                        // An accepted request needs no polling, so the create response is the only
                        // emission.
                        mappedResult
                    }
                    MobileOrderRequestResponse.RequestState.PAYMENT_REJECTED -> {
                        // The stored entry is removed by the order request id before the rejected
                        // response is emitted; a failed delete is ignored.
                        mobileOrderDao.delete(orderRequestResponse.id)
                                .onErrorComplete()
                                .andThen(mappedResult)
                    }
                }
            }
            .subscribeOnIoObservable()
    }

    override fun onAppResumed() {
        // Expired entries are removed only while the session reports a valid order; otherwise
        // resuming does nothing.
        if (accountManager.hasValidOrder()) {
            mobileOrderDao.deleteExpired()
        }
    }
}
