/*
 * Reads and writes one DeleteCardMutation.Detail, which holds two required strings, message and
 * codeAsString, both handled by StringAdapter.
 */
package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ErrorMessageAdapter3 : Adapter<DeleteCardMutation.Detail> {
  private val FIELD_NAMES = listOf("message", "codeAsString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCardMutation.Detail {
    var message: String? = null
    var codeAsString: String? = null

    // A key seen twice overwrites the earlier value, and the loop stops when selectName returns -1
    // at the end of the object.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: if either key never appeared, the !! throws a NullPointerException
    // instead of building a partial Detail.
    return DeleteCardMutation.Detail(
      message = message!!,
      codeAsString = codeAsString!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCardMutation.Detail
  ) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("codeAsString")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
  }
}
