package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object OrderItemAdapter2 : b_2<CalculateJalriLorCartQuery.Item> {
  /**
   * Branch numbers 0 to 3 follow this order.
   */
  private val FIELD_NAMES = listOf("eventVendorId", "ticketId", "menuItem", "customItem")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      CalculateJalriLorCartQuery.Item {
    var eventVendorId: String? = null
    var ticketId: String? = null
    var menuItem: CalculateJalriLorCartQuery.MenuItem2? = null
    var customItem: CalculateJalriLorCartQuery.CustomItem? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        0 -> eventVendorId = d_2.a.b(reader, customScalarAdapters)
        1 -> ticketId = d_2.i.b(reader, customScalarAdapters)
        // menuItem goes through CartItemAdapter and customItem through PriceBreakdownAdapter.
        2 -> menuItem = d_2.b(d_2.d(CartItemAdapter, false, 1, null))
            .b(reader, customScalarAdapters)
        3 -> customItem = d_2.b(d_2.d(PriceBreakdownAdapter, false, 1, null))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only eventVendorId uses !!, so a missing one throws NullPointerException. menuItem and
    // customItem may both be null or both be set.
    return CalculateJalriLorCartQuery.Item(
      eventVendorId = eventVendorId!!,
      ticketId = ticketId,
      menuItem = menuItem,
      customItem = customItem
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CalculateJalriLorCartQuery.Item
  ) {
    // All four keys are written in FIELD_NAMES order.
    writer.y("eventVendorId")
    d_2.a.a(writer, customScalarAdapters, value.eventVendorId)

    writer.y("ticketId")
    d_2.i.a(writer, customScalarAdapters, value.ticketId)

    writer.y("menuItem")
    d_2.b(d_2.d(CartItemAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.menuItem)

    writer.y("customItem")
    d_2.b(d_2.d(PriceBreakdownAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.customItem)
  }
}
