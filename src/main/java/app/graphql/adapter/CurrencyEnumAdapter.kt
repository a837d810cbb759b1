/*
 * Converts OrderRequestState to and from a JSON string, using rawValue on the way out and
 * fromRawValue on the way in.
 */
package app.graphql.adapter

import app.input.OrderRequestState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CurrencyEnumAdapter : Adapter<OrderRequestState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestState {
        // A JSON null makes nextString() return null, and !! then throws NullPointerException
        // before fromRawValue is reached.
        return OrderRequestState.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestState) {
        writer.value(value.rawValue)
    }
}
