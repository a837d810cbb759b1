/*
 * Defines the DeleteCard GraphQL mutation for the Apollo runtime, which sends the query text and
 * the input variable and then parses the reply into Data. The reply carries only an optional error
 * with its details.
 */
package app.graphql

import app.graphql.adapter2.DeleteCardAdapter
import app.graphql.adapter2.OrderInputAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj

data class DeleteCardMutation(
  val input: app.input.DeleteCard,
) : Mutation<DeleteCardMutation.Data> {
  override fun id(): String =
      "2fd4ba070ecd2820c45958f67650b86e06d27ffe97867b3fb64ea1b3985cb000"

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "DeleteCard"

  override fun document(): String = document

  /**
   * The input variable is written by OrderInputAdapter, which receives the whole operation.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = OrderInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the adapter so that the response object is read into Data.
   */
  override fun adapter(): Adapter<DeleteCardMutation.Data> = DeleteCardAdapter.obj()

  data class Data(
    val deleteCard: DeleteCard?,
  ) : Mutation.Data

  /**
   * The payload holds no result apart from error, so a caller only learns whether an error was
   * returned.
   */
  data class DeleteCard(
    val error: Error?,
  )

  data class Error(
    val code: Int,
    val message: String,
    val details: List<Detail>?,
  )

  data class Detail(
    val message: String,
    val codeAsString: String,
  )

  companion object {
    /**
     * ${'$'} keeps a literal dollar sign for the GraphQL variable instead of starting a Kotlin
     * template.
     */
    val document: String
      get() =
        "mutation DeleteCard(${'$'}input: DeleteCard!) { deleteCard(input: ${'$'}input) { error { code message details { message codeAsString } } } }"
  }
}
