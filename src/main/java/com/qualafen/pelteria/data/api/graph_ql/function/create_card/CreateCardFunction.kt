/*
 * Builds the createCard GraphQL field text: buildQuery asks for an error code and message, then
 * places the card block from cardSelection before its own closing brace, so the response carries
 * either the error or the created card's fields.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.create_card

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CreateCardFunction : IGraphQLFunction {

    override fun buildQuery() =
        "createCard(input: \$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
            "}\n" +
            cardSelection() +
        "}\n"

    private fun cardSelection() =
        "card {\n" +
            "cardType\n" +
            "cardholderName\n" +
            "expirationMonth\n" +
            "id\n" +
            "isDefault\n" +
            "last4\n" +
            "nickname\n" +
            "token\n" +
        "}\n"
}
