/*
 * Reads and writes the result of the set-new-password mutation, which carries only an optional
 * error object parsed by ErrorAdapter.
 */
package app.graphql.adapter2

import app.graphql.SetNewPasswordMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorResponseAdapter2 : Adapter<SetNewPasswordMutation.SetNewPassword> {
  private val RESPONSE_FIELDS = listOf("error")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPasswordMutation.SetNewPassword {
    var _error: SetNewPasswordMutation.Error? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _error = ErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A result with no error key, or with "error": null, produces SetNewPassword(error = null).
    return SetNewPasswordMutation.SetNewPassword(
      error = _error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNewPasswordMutation.SetNewPassword) {
    // The error key is always written, and it is written as JSON null when value.error is null.
    writer.name("error")
    ErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
