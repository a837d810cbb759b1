/*
 * Holds only a private request id string as the cancellation input, with no accessors.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.cancel_delivery_order

class CancelDeliveryOrderRequest(private val requestId: String)
