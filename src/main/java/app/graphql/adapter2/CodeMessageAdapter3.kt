/*
 * Converts SearchPopupMenuItemQuery's Detail type between JSON and its Kotlin form. fromJson
 * collects codeAsString and message into local variables and then builds the object, and toJson
 * writes the same two fields back.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CodeMessageAdapter3 : Adapter<SearchPopupMenuItemQuery.Detail> {
  /**
   * Each name's position here is the index reader.selectName returns, and that index picks a
   * branch of the when below. Reordering this list means renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("codeAsString", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.Detail {
    var _codeAsString: String? = null
    var _message: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are non-null in the model, so an object missing either one fails here with a
    // NullPointerException.
    return SearchPopupMenuItemQuery.Detail(
        codeAsString = _codeAsString!!,
        message = _message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPopupMenuItemQuery.Detail) {
    writer.name("codeAsString")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
