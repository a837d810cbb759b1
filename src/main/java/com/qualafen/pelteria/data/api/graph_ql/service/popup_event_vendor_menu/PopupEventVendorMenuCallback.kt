/*
 * Turns the three outcomes of a GraphQL callback (protocol errors, transport failure and success)
 * into one RxJava single-result emitter, so each path either emits once or stays silent. Every
 * handler first checks whether the subscriber has disposed, and emits nothing if it has.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu

import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.GetPopupEventMenuGroupResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuPayloadResponse
import retrofit2.Call
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.NoSuchElementException

class PopupEventVendorMenuCallback(
    private val e: SingleEmitter<PopupEventVendorMenuPayloadResponse>
) : GraphQLCallback<GetPopupEventMenuGroupResponseWrapper>() {

    override fun onProtocolErrors(protocolErrors: MutableList<GraphQLProtocolErrorResponse>) {
        if (!e.isDisposed) {
            // Only the first protocol error is reported. An empty list falls back to a made-up
            // protocol error, so the Single still ends.
            val throwable: Throwable = protocolErrors.firstOrNull() ?:
            GraphQLProtocolErrorResponse("Unknown Protocol Error")
            e.onError(throwable)
        }
    }

    override fun handleFailure(
        call: Call<BaseGraphQLResponse<GetPopupEventMenuGroupResponseWrapper>>,
        t: Throwable
    ) {
        // A failure from a call that was cancelled is dropped, not emitted as an error.
        if (!e.isDisposed && !call.isCanceled) {
            e.onError(t)
        }
    }

    override fun onSuccess(wrapper: GetPopupEventMenuGroupResponseWrapper?) {
        if (!e.isDisposed) {
            // A null wrapper and a wrapper with no menu both end as NoSuchElementException, never
            // as a null success. The check here is what keeps the assertion below from throwing.
            if (wrapper?.getPopupEventVendorMenu != null) {
                val result = wrapper.getPopupEventVendorMenu!!
                e.onSuccess(result)
            } else {
                val throwable = NoSuchElementException("No getPopupEventVendorMenu found")
                e.onError(throwable)
            }
        }
    }
}
