/*
 * Reads and writes a menu item of the search popup menu item query. The item has three required
 * fields: a string itemId, a priceType that ThirdWrapperStringAdapter decodes into PriceTypeEnum,
 * and a numeric quantity.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import app.graphql.adapter.ThirdWrapperStringAdapter
import app.input.PriceTypeEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderItemAdapter3 : Adapter<SearchPopupMenuItemQuery.MenuItem> {
  /**
   * The order here sets the when indices: 0 is itemId, 1 is priceType and 2 is quantity.
   */
  private val RESPONSE_NAMES = listOf("itemId", "priceType", "quantity")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.MenuItem {
    var itemId: String? = null
    var priceType: PriceTypeEnum? = null
    var quantity: Double? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
        // The same ThirdWrapperStringAdapter is used in toJson, so changing how priceType is
        // decoded means changing how it is encoded too.
        1 -> priceType = ThirdWrapperStringAdapter.fromJson(reader, customScalarAdapters)
        // quantity is read as a Double, so a JSON integer such as 2 comes back as 2.0.
        2 -> quantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field is required. An absent key throws NullPointerException at its !!.
    return SearchPopupMenuItemQuery.MenuItem(
        itemId = itemId!!,
        priceType = priceType!!,
        quantity = quantity!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SearchPopupMenuItemQuery.MenuItem) {
    writer.name("itemId")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
    writer.name("priceType")
    ThirdWrapperStringAdapter.toJson(writer, customScalarAdapters, value.priceType)
    writer.name("quantity")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)

  }
}
