/*
 * Contract for loading and creating mobile orders as RxJava Observables. It is also a lifecycle
 * observer, so an implementation can react when the observed lifecycle resumes.
 */
package app.mobileorder.request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.CreateMobileOrderRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.MobileOrderRequestPayloadResponse

import io.reactivex.rxjava3.core.Observable

interface MobileOrderDataSource : LifecycleObserver {
    fun getMobileOrders(): Observable<List<MobileOrderDetailsResponse>>
    fun createMobileOrder(request: CreateMobileOrderRequest): Observable<MobileOrderRequestPayloadResponse>

    /**
     * Runs on ON_RESUME only after the implementation has been added to a Lifecycle with
     * addObserver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResumed()
}
