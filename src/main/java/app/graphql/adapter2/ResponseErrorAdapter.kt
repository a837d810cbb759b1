/*
 * Converts UpdateCardMutation.Error, which holds a required code, a required message and an
 * optional list of details, between JSON and Kotlin. The details elements are
 * UpdateCardMutation.Detail, imported under the alias ErrorInfo. Each element is read and written
 * by ErrorInfoAdapter2 through obj() and list(), and nullable() lets the whole list be a JSON
 * null.
 */
package app.graphql.adapter2

import app.graphql.UpdateCardMutation.Detail as ErrorInfo
import app.graphql.UpdateCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object ResponseErrorAdapter : Adapter<UpdateCardMutation.Error> {
  private val FIELD_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCardMutation.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<ErrorInfo>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // A null details value stays null and an empty array becomes an empty list. toJson writes
        // each case back as read, null or [].
        2 -> details = ErrorInfoAdapter2.obj().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If code or message was never read, the !! throws a NullPointerException and no Error is
    // returned.
    return UpdateCardMutation.Error(
      code = code!!,
      message = message!!,
      details = details
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateCardMutation.Error
  ) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("details")
    ErrorInfoAdapter2.obj().list().nullable().toJson(
      writer, customScalarAdapters, value.details)
  }
}
