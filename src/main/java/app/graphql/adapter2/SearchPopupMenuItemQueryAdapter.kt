package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.Adapters
import x2.CustomScalarAdapters

/**
 * Data root of SearchPopupMenuItemQuery. searchPopupMenuItem is nullable, so an absent field
 * yields null instead of an exception.
 */
object SearchPopupMenuItemQueryAdapter : Adapter<SearchPopupMenuItemQuery.Data> {
  private val RESPONSE_NAMES = listOf("searchPopupMenuItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.Data {
    var _searchPopupMenuItem: SearchPopupMenuItemQuery.SearchPopupMenuItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _searchPopupMenuItem = Adapters.nullable(Adapters.obj(SearchResultAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SearchPopupMenuItemQuery.Data(
        searchPopupMenuItem = _searchPopupMenuItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPopupMenuItemQuery.Data) {
    writer.name("searchPopupMenuItem")
    // The key is written even when the value is null, so the output always contains it.
    Adapters.nullable(Adapters.obj(SearchResultAdapter)).toJson(writer, customScalarAdapters, value.searchPopupMenuItem)
  }
}
