/*
 * Pairs a nullable vendor menu with a nullable GraphQL error, so callers must check both fields.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class PopupEventVendorMenuPayloadResponse(
        val vendorMenu: PopupEventVendorMenuResponse?,
        val error: GraphQLOperationErrorResponse?
)
