/*
 * Wraps the popup event vendor menu payload and exposes its one optional error through the shared
 * GraphQL error-map interface.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class GetPopupEventMenuGroupResponseWrapper(
    val getPopupEventVendorMenu: PopupEventVendorMenuPayloadResponse
) : IGraphQLOperationResponseWrapper {

    /**
     * Keys the error by its runtime class's simple name, so a present error gives a one-entry map
     * and a null error gives an empty one.
     */
    override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> = getPopupEventVendorMenu.error?.let {
            mapOf(it::class.java.simpleName to it)
        } ?: mutableMapOf()
}
