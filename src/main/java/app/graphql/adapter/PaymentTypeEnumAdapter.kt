/*
 * Converts OrderPayment to and from a JSON string using rawValue and fromRawValue.
 * PaymentInputAdapter uses it for the paymentType field.
 */
package app.graphql.adapter

import app.input.OrderPayment
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PaymentTypeEnumAdapter : Adapter<OrderPayment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPayment {
        // nextString()!! throws NullPointerException on JSON null.
        return OrderPayment.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderPayment) {
        writer.value(value.rawValue)
    }
}
