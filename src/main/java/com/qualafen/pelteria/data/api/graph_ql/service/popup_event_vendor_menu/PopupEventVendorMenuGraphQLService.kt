/*
 * Exposes the vendor menu request as a lazy Single: nothing is sent until someone subscribes, and
 * each subscription builds and enqueues a new call. The emitter goes to
 * PopupEventVendorMenuCallback. That callback is wrapped by BaseGraphQLCallback together with the
 * request logger and the original request before the call is started.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.BaseGraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuPayloadResponse
import app.extensions.subscribeOnIoSingle
import app.logging.RequestLogger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class PopupEventVendorMenuGraphQLService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) :
    IPopupEventVendorMenuGraphQLService {

    override fun popupEventVendorMenuOnce(
        graphQLRequest: GraphQLRequest
    ): Single<PopupEventVendorMenuPayloadResponse> {
        // Single.create puts off building the call until subscription. The resulting Single then
        // goes through the subscribeOnIoSingle extension.
        return Single.create<PopupEventVendorMenuPayloadResponse> { e ->
            emitPopupEventVendorMenu(e, graphQLRequest)
        }.subscribeOnIoSingle()
    }

    private fun emitPopupEventVendorMenu(
        e: SingleEmitter<PopupEventVendorMenuPayloadResponse>,
        graphQLRequest: GraphQLRequest
    ) {
        val call = graphQLService.getPopupEventMenuGroup(graphQLRequest)
        val callback = PopupEventVendorMenuCallback(e)
        val baseCallback =
            BaseGraphQLCallback(callback, logJsonManager, graphQLRequest)
        // Enqueueing is asynchronous, so the emitter fires later from the callback chain, not
        // before this method returns.
        call.enqueue(baseCallback)
    }
}
