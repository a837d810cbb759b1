/*
 * Holds a card list with its URL prefix and selected card token.
 */
package payment

import app.card.CreditCard

data class GetCardsResponse(
    val cardpointeUrlPrefix: String,
    val cards: List<CreditCard>,
    val selectedCardToken: String
)
