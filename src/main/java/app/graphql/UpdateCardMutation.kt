/*
 * Describes the GraphQL mutation that updates a card. serializeVariables sends the UpdateCard
 * input out through RequestInputAdapter, and UpdateCardAdapter reads the response into Data. Data
 * holds only an optional error, so a non-null updateCard with a null error is the only sign of
 * success.
 */
package app.graphql

import app.graphql.adapter2.RequestInputAdapter
import app.graphql.adapter2.UpdateCardAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation

data class UpdateCardMutation(
    val input: app.input.UpdateCard
) : Mutation<UpdateCardMutation.Data> {

    /**
     * obj(false) wraps the adapter without buffering, so fields are parsed as they arrive.
     */
    override fun adapter(): Adapter<Data> {
        return UpdateCardAdapter.obj(false)
    }

    override fun id(): String {
        return "d911e72dc47f82d5aed6320b05d5658f461327cbd0eeffcb8a77de3408399bbc"
    }

    override fun document(): String {
        return document
    }

    /**
     * Mutation is the root type here, unlike a query's Query root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String {
        return "UpdateCard"
    }

    data class Data(val updateCard: UpdateCard?) : Mutation.Data

    data class UpdateCard(val error: Error?)

    data class Error(val code: Int, val message: String, val details: List<Detail>?)

    /**
     * There is no __typename or fragment here, so every detail entry has this one flat shape.
     */
    data class Detail(val message: String, val codeAsString: String)

    companion object {
        val document: String = "mutation UpdateCard(\$input: UpdateCard!) { updateCard(input: \$input) { error { code message details { message codeAsString } } } }"
    }

    /**
     * This is still an Operation override even though it sits after the companion object. It hands
     * the whole mutation to RequestInputAdapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        RequestInputAdapter.toJson(writer,customScalarAdapters,this)
    }
}
