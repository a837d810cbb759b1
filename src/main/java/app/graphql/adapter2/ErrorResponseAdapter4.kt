/*
 * Converts GetFeatureFlagQuery.Error between JSON and Kotlin. Its details list is delegated
 * element by element to ErrorMessageAdapter5, and both directions visit code, message and details
 * in that order.
 */
package app.graphql.adapter2

import app.graphql.GetFeatureFlagQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object ErrorResponseAdapter4 : Adapter<GetFeatureFlagQuery.Error> {
  private val RESPONSE_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlagQuery.Error {
    var _code: Int? = null
    var _message: String? = null
    var _details: List<GetFeatureFlagQuery.Detail>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        // Elements use plain obj(), which reads them straight from the stream without buffering,
        // since ErrorMessageAdapter5 never rewinds. An absent or null details array leaves the
        // local null.
        2 -> _details = ErrorMessageAdapter5.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike details, code and message must be present, or !! throws a NullPointerException before
    // any Error is built.
    return GetFeatureFlagQuery.Error(
        code = _code!!,
        message = _message!!,
        details = _details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeatureFlagQuery.Error) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("details")
    ErrorMessageAdapter5.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
