/*
 * Converts OrderStatus to and from a JSON string using rawValue on output and fromRawValue on
 * input.
 */
package app.graphql.adapter

import app.input.OrderStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TaxCategoryEnumAdapter : Adapter<OrderStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderStatus {
        // JSON null makes the !! throw NullPointerException.
        return OrderStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderStatus) {
        writer.value(value.rawValue)
    }
}
