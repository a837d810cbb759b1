/*
 * Fixed set of processor values that CreateCard.processor can take.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.create_card

enum class PaymentGateway {
    BRAINTREE,
    PAYPAL,
    WORLDNET,
    CARDPOINTE
}
