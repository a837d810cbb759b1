/*
 * Converts a SearchPopupMenuItemQuery search result between JSON and its Kotlin form. It delegates
 * menuItem to OrderItemAdapter3 and customItem to ItemPriceAdapter, each wrapped in
 * obj().nullable(). fromJson gathers the three fields in any order and then builds the result;
 * toJson writes them in list order with no braces of its own.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The search result: eventVendorId is required, while menuItem and customItem may each be absent
 * or null.
 */
object TortaTecItemInputAdapter : Adapter<SearchPopupMenuItemQuery.SearchResult> {
  /**
   * The index of each name selects the when branch, so the list order and the branches must change
   * together.
   */
  private val RESPONSE_NAMES = listOf("eventVendorId", "menuItem", "customItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.SearchResult {
    var eventVendorId: String? = null
    var menuItem: SearchPopupMenuItemQuery.MenuItem? = null
    var customItem: SearchPopupMenuItemQuery.CustomItem? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> eventVendorId = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null stores null; an object is read field by field by OrderItemAdapter3.
        1 -> menuItem = OrderItemAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        // The two items are read independently, so a result may come back with both set, one set
        // or neither.
        2 -> customItem = ItemPriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing eventVendorId makes its !! throw NullPointerException.
    return SearchPopupMenuItemQuery.SearchResult(
        eventVendorId = eventVendorId!!,
        menuItem = menuItem,
        customItem = customItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchPopupMenuItemQuery.SearchResult) {
    writer.name("eventVendorId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventVendorId)
    writer.name("menuItem")
    OrderItemAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.menuItem)
    writer.name("customItem")
    // A null menuItem or customItem is written as JSON null, not omitted.
    ItemPriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customItem)
  }
}
