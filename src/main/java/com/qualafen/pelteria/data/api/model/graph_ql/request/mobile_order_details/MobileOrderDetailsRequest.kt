/*
 * Lists order ids as Strings, and the type allows the list to be empty.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_details

data class MobileOrderDetailsRequest(
    val ids: List<String>
)
