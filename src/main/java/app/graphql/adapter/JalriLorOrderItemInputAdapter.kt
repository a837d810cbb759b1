/*
 * Serialises one order line of the create-order request, and its caller opens the braces. The
 * line's custom or menu item is written by a nested adapter, inside braces of its own.
 */
package app.graphql.adapter

import app.input.JalriLorOrderItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object JalriLorOrderItemInputAdapter : Adapter<JalriLorOrderItem> {
    /**
     * Any read throws, because this type is only sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JalriLorOrderItem {
        error("Input type used in output position")
    }

    /**
     * eventVendorId and ticketId are required; customItem and menuItem are written only when
     * Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JalriLorOrderItem) {
      writer.name("eventVendorId")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventVendorId)
      if (value.customItem is Optional.Present) {
         writer.name("customItem")
         // nullable() sits inside optional(), so Present(null) writes customItem as JSON null,
         // while Absent leaves the key out.
         TaxItemInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.customItem)
      }
      if (value.menuItem is Optional.Present) {
         writer.name("menuItem")
         // menuItem has no nullable(), so its Present value must be a non-null object.
         OrderItemInputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.menuItem)
      }
      writer.name("ticketId")
      StringAdapter.toJson(writer, customScalarAdapters, value.ticketId)
    }
}
