package app.graphql

import app.graphql.adapter2.RequestInputAdapter
import app.graphql.adapter2.UpdateCardAdapter
import b3.JsonWriter
import x2.Adapter
import x2.Adapters
import x2.CustomScalarAdapters
import x2.Mutation
import x2.Operation

data class UpdateCardMutation(
    val input: app.input.UpdateCard
) : Mutation<UpdateCardMutation.Data> {

    override fun adapter(): Adapter<Data> {
        return Adapters.obj(UpdateCardAdapter, false)
    }

    override fun id(): String {
        // Operation id paired with document; change both together.
        return "d911e72dc47f82d5aed6320b05d5658f461327cbd0eeffcb8a77de3408399bbc"
    }

    override fun document(): String {
        return document
    }

    override fun name(): String {
        return "UpdateCard"
    }

    data class Data(val updateCard: UpdateCard?) : Operation.Data

    data class UpdateCard(val error: Error?)

    data class Error(val code: Int, val message: String, val details: List<Detail>?)

    data class Detail(val message: String, val codeAsString: String)

    companion object {
        /**
         * Only error is selected, so UpdateCard carries nothing else. The \$ escapes Kotlin
         * templating.
         */
        val document: String = "mutation UpdateCard(\$input: UpdateCard!) { updateCard(input: \$input) { error { code message details { message codeAsString } } } }"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variables written here must match the $input declared in document.
        RequestInputAdapter.toJson(writer,customScalarAdapters,this)
    }
}
