/*
 * Maps one error detail of the cart query, a code given as text plus a message, between JSON and
 * CalculateJalriLorCartQuery.Detail1.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object ErrorDetailAdapter2 : Adapter<CalculateJalriLorCartQuery.Detail1> {
  private val RESPONSE_FIELDS = listOf("codeAsString", "message")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.Detail1 {
    var _codeAsString: String? = null
    var _message: String? = null
    while (true) {
      // Any index other than 0 or 1 ends the loop. After that, required fields that were never
      // seen fail at !! below.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both strings are required, so an error detail that lacks codeAsString or message throws
    // NullPointerException instead of producing a partial object.
    return CalculateJalriLorCartQuery.Detail1(
      codeAsString = _codeAsString!!,
      message = _message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.Detail1) {
    writer.name("codeAsString")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
