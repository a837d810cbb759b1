package app.graphql.adapter

import app.input.OrderRequestState
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

object CurrencyEnumAdapter : Adapter<OrderRequestState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestState {
        // A null from nextString() throws NullPointerException at !!.
        return OrderRequestState.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestState) {
        // Writes only the rawValue, with no key.
        writer.value(value.rawValue)
    }
}
