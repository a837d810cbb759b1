package com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request

/**
 * Two string constants naming payment request types, each holding its own name as its value.
 */
object PaymentRequestType {

    const val BRAINTREE_CC_TOKEN = "BRAINTREE_CC_TOKEN"
    const val BRAINTREE_PAYMENT_NONCE = "BRAINTREE_PAYMENT_NONCE"
}
