/*
 * Converts one CalculateJalriLorCartQuery.Item between JSON and Kotlin. The item carries a
 * required eventVendorId, an optional ticketId and two optional nested objects: menuItem, read by
 * CartItemAdapter, and customItem, read by PriceBreakdownAdapter. fromJson fills local variables
 * in whatever order the keys arrive and then builds the Item. toJson writes the four keys in
 * FIELD_NAMES order.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object OrderItemAdapter2 : Adapter<CalculateJalriLorCartQuery.Item> {
  private val FIELD_NAMES = listOf("eventVendorId", "ticketId", "menuItem", "customItem")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CalculateJalriLorCartQuery.Item {
    var eventVendorId: String? = null
    var ticketId: String? = null
    var menuItem: CalculateJalriLorCartQuery.MenuItem? = null
    var customItem: CalculateJalriLorCartQuery.CustomItem? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> eventVendorId = StringAdapter.fromJson(reader, customScalarAdapters)
        // ticketId uses NullableStringAdapter, so a JSON null yields null here, while
        // eventVendorId is read with the non-null StringAdapter.
        1 -> ticketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> menuItem = CartItemAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        3 -> customItem = PriceBreakdownAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only eventVendorId is required; if it never appeared, the !! throws. The other three fields
    // default to null, so an item may have neither menuItem nor customItem.
    return CalculateJalriLorCartQuery.Item(
      eventVendorId = eventVendorId!!,
      ticketId = ticketId,
      menuItem = menuItem,
      customItem = customItem
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CalculateJalriLorCartQuery.Item
  ) {
    writer.name("eventVendorId")
    StringAdapter.toJson(writer, customScalarAdapters, value.eventVendorId)

    writer.name("ticketId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ticketId)

    writer.name("menuItem")
    CartItemAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.menuItem)

    writer.name("customItem")
    PriceBreakdownAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.customItem)
  }
}
