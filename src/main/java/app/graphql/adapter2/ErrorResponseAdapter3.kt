/*
 * Maps the UpdateCardMutation.UpdateCard result, whose only field is a nullable error, to and from
 * JSON. The error object goes to ResponseErrorAdapter, wrapped with obj() so the nested braces are
 * read and written, and with nullable() so a JSON null passes through.
 */
package app.graphql.adapter2

import app.graphql.UpdateCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ErrorResponseAdapter3 : Adapter<UpdateCardMutation.UpdateCard> {
  private val FIELD_NAMES = listOf("error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCardMutation.UpdateCard {
    var error: UpdateCardMutation.Error? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> error = ResponseErrorAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // No field here is required, so an empty object yields an UpdateCard whose error is null.
    return UpdateCardMutation.UpdateCard(
      error = error
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateCardMutation.UpdateCard
  ) {
    writer.name("error")
    ResponseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.error)
  }
}
