/*
 * Reads and writes one error detail of the popup order details query. The detail holds a string
 * code and a message, and both are required in each direction.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorCodeAdapter2 : Adapter<GetPopupOrderDetailsQuery.Detail> {
  /**
   * Index 0 is codeAsString and index 1 is message. The reader skips other keys.
   */
  private val RESPONSE_NAMES = listOf("codeAsString", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopupOrderDetailsQuery.Detail {
    var codeAsString: String? = null
    var message: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are mandatory. If either key is absent, its !! throws NullPointerException and
    // the whole response parse fails. For example, an object holding only a message fails.
    return GetPopupOrderDetailsQuery.Detail(
        codeAsString = codeAsString!!,
        message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPopupOrderDetailsQuery.Detail) {
    writer.name("codeAsString")
    // StringAdapter is not nullable, so neither field can be written as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

  }
}
