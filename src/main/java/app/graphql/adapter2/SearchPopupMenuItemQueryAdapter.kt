/*
 * Maps the root data object of SearchPopupMenuItemQuery. Its one field, searchPopupMenuItem, is
 * decoded and encoded by SearchResultAdapter, wrapped in obj() for its braces and nullable() for a
 * null result.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object SearchPopupMenuItemQueryAdapter : Adapter<SearchPopupMenuItemQuery.Data> {
  private val RESPONSE_NAMES = listOf("searchPopupMenuItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.Data {
    var _searchPopupMenuItem: SearchPopupMenuItemQuery.SearchPopupMenuItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the response has no searchPopupMenuItem, this branch never runs and Data gets null,
        // just as it would for an explicit JSON null.
        0 -> _searchPopupMenuItem = SearchResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SearchPopupMenuItemQuery.Data(
        searchPopupMenuItem = _searchPopupMenuItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPopupMenuItemQuery.Data) {
    // This writes one named field into an object the caller has already opened.
    writer.name("searchPopupMenuItem")
    SearchResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.searchPopupMenuItem)
  }
}
