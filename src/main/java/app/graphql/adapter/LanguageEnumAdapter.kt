package app.graphql.adapter

import app.input.PaymentGateway
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

object LanguageEnumAdapter : Adapter<PaymentGateway> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentGateway {
        // If nextString() returns null, !! throws NullPointerException.
        return PaymentGateway.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentGateway) {
        // Writes the rawValue alone, with the key written by the caller.
        writer.value(value.rawValue)
    }
}
