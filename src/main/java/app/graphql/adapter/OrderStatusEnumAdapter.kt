/*
 * Converts OrderRequestErrorCode to and from a JSON string through rawValue and fromRawValue.
 */
package app.graphql.adapter

import app.input.OrderRequestErrorCode
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object OrderStatusEnumAdapter : Adapter<OrderRequestErrorCode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestErrorCode {
        // A JSON null in the response makes the !! throw NullPointerException before any enum
        // lookup happens.
        return OrderRequestErrorCode.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestErrorCode) {
        writer.value(value.rawValue)
    }
}
