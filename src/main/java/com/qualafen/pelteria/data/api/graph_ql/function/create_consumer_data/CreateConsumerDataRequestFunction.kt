/*
 * Builds the createConsumerDataRequest GraphQL field text. Its error block also asks for a details
 * object with codeAsString and message. consumerDataRequestSelection adds the request's id
 * together with its requestedAt, processAfter and completedAt fields.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.create_consumer_data

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class CreateConsumerDataRequestFunction : IGraphQLFunction {

    override fun buildQuery() =
        "createConsumerDataRequest(input:\$input) {\n" +
            "error {\n" +
                "code\n" +
                "message\n" +
                "details {\n" +
                    "codeAsString\n" +
                    "message\n" +
                "}\n" +
            "}\n" +
            consumerDataRequestSelection() +
        "}\n"

    private fun consumerDataRequestSelection() =
        "consumerDataRequest {\n" +
            "completedAt\n" +
            "id\n" +
            "processAfter\n" +
            "requestedAt\n" +
        "}\n"
}
