package com.qualafen.pelteria.data.api.model.graph_ql.request.popup_event_vendor_menu

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

/**
 * The single field is named input, so the vendor id sits one level below the variables.
 */
class GetPopupEventVendorMenuVariablesRequest(private val input: GetPopupEventVendorMenuRequest) :
    VariablesRequest
