package app.graphql.adapter

import app.input.OrderStatus
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

object TaxCategoryEnumAdapter : Adapter<OrderStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderStatus {
        // A null from nextString() throws at !!.
        return OrderStatus.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderStatus) {
        // Writes only the rawValue, and the key comes from the caller.
        writer.value(value.rawValue)
    }
}
