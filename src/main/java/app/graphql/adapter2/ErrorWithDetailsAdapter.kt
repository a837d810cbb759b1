/*
 * Converts DeleteCardMutation.Error, which holds a required integer code, a required message and
 * an optional list of details, between JSON and the Kotlin type. Each detail element goes through
 * ErrorMessageAdapter3, so that adapter's rule that message and codeAsString must be present holds
 * for every entry.
 */
package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ErrorWithDetailsAdapter : Adapter<DeleteCardMutation.Error> {
  private val FIELD_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCardMutation.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<DeleteCardMutation.Detail>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // The chain reads a JSON array of objects, or null for a JSON null. An empty array gives
        // an empty list rather than null.
        2 -> details = ErrorMessageAdapter3.obj().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing code or message makes the !! throw, while missing details simply stays null.
    return DeleteCardMutation.Error(
      code = code!!,
      message = message!!,
      details = details
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCardMutation.Error
  ) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("details")
    ErrorMessageAdapter3.obj().list().nullable().toJson(
      writer, customScalarAdapters, value.details)
  }
}
