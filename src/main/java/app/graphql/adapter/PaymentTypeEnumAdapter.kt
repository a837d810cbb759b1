package app.graphql.adapter

import app.input.OrderPayment
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

object PaymentTypeEnumAdapter : Adapter<OrderPayment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPayment {
        // If nextString() returns null, !! throws NullPointerException.
        return OrderPayment.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderPayment) {
        // Writes the rawValue only, and the caller names it.
        writer.value(value.rawValue)
    }
}
