/*
 * Three payment method values, whose declared order fixes each ordinal: CASH is 0, CARD is 1 and
 * DISCOUNT is 2.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities

enum class PaymentMethod {
    CASH, CARD, DISCOUNT
}
