/*
 * Reads and writes the error object of the search popup menu item query. It holds a required
 * integer code, a required message and an optional list of details, and each detail object is
 * decoded by CodeMessageAdapter3.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OrderErrorAdapter : Adapter<SearchPopupMenuItemQuery.Error> {
  /**
   * Positions 0, 1 and 2 map to code, message and details in the when below.
   */
  private val RESPONSE_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<SearchPopupMenuItemQuery.Detail>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null for details gives null, and an empty array gives an empty list. The list
        // elements are not wrapped in nullable, so a null entry inside the array makes the read
        // fail.
        2 -> details = CodeMessageAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing code or message throws NullPointerException at its !!. A missing details key
    // leaves details null.
    return SearchPopupMenuItemQuery.Error(
        code = code!!,
        message = message!!,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchPopupMenuItemQuery.Error) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("details")
    // Writes a null details value as JSON null, and otherwise writes an array with one object per
    // detail.
    CodeMessageAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)

  }
}
