/*
 * Reads and writes the error object of the cancel-order mutation. It holds a required integer
 * code, a required message and an optional list of details, and each detail is decoded by
 * ErrorTypeAdapter. Each detail object is buffered before it is read, because ErrorTypeAdapter
 * reads each object twice.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RequestErrorAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Error> {
  /**
   * Positions 0, 1 and 2 map to code, message and details.
   */
  private val RESPONSE_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<CancelMobileOrderingOrderByUserMutation.Detail>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each detail object before ErrorTypeAdapter reads it, which is what
        // allows that adapter to rewind and read the object a second time. Without the flag the
        // rewind has nothing to go back to.
        2 -> details = ErrorTypeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing code or message throws NullPointerException. details stays null when its key is
    // absent or JSON null.
    return CancelMobileOrderingOrderByUserMutation.Error(
        code = code!!,
        message = message!!,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelMobileOrderingOrderByUserMutation.Error) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("details")
    // toJson uses the same buffered wrapper, so each detail is written through ErrorTypeAdapter
    // inside its own object.
    ErrorTypeAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.details)

  }
}
