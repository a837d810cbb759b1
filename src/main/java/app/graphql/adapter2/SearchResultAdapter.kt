/*
 * Reads and writes the result of the search popup menu item query. The result holds an optional
 * searchResult, decoded by TortaTecItemInputAdapter, and an optional error, decoded by
 * OrderErrorAdapter. Each is wrapped so that JSON null or a missing key yields null.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchResultAdapter : Adapter<SearchPopupMenuItemQuery.SearchPopupMenuItem> {
  /**
   * Index 0 is searchResult and index 1 is error, matching the when branches.
   */
  private val RESPONSE_NAMES = listOf("searchResult", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.SearchPopupMenuItem {
    var searchResult: SearchPopupMenuItemQuery.SearchResult? = null
    var error: SearchPopupMenuItemQuery.Error? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both fields are optional and independent. A response carrying a result, an error, both
        // or neither parses, and the caller has to check which one is set.
        0 -> searchResult = TortaTecItemInputAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> error = OrderErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SearchPopupMenuItemQuery.SearchPopupMenuItem(
        searchResult = searchResult,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchPopupMenuItemQuery.SearchPopupMenuItem) {
    // Both keys are always written, in list order, with null for an absent value.
    writer.name("searchResult")
    TortaTecItemInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.searchResult)
    writer.name("error")
    OrderErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)

  }
}
