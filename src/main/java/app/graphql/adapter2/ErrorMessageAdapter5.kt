/*
 * Reads and writes GetFeatureFlagQuery's Detail type, a pair of required strings. The response may
 * list message and codeAsString in either order, because selectName resolves each one by name.
 * toJson always writes message first.
 */
package app.graphql.adapter2

import app.graphql.GetFeatureFlagQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ErrorMessageAdapter5 : Adapter<GetFeatureFlagQuery.Detail> {
  /**
   * Index 0 is message and index 1 is codeAsString, the reverse of CodeMessageAdapter3's list, so
   * the when branches below follow this order.
   */
  private val RESPONSE_NAMES = listOf("message", "codeAsString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlagQuery.Detail {
    var _message: String? = null
    var _codeAsString: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either string is missing, its !! throws before a Detail is built.
    return GetFeatureFlagQuery.Detail(
        message = _message!!,
        codeAsString = _codeAsString!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeatureFlagQuery.Detail) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("codeAsString")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
  }
}
