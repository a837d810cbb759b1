/*
 * Apollo adapter converting PopupOrderProcessState to and from JSON: fromJson turns the next
 * string into the type with fromRawValue, toJson writes its value.
 */
package app.graphql.adapter

import app.input.PopupOrderProcessState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object WrapperStringAdapter : Adapter<PopupOrderProcessState> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupOrderProcessState {
        // The !! turns a null string from the reader into a NullPointerException.
        val stringValue = reader.nextString()!!
        return PopupOrderProcessState.fromRawValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupOrderProcessState) {
        writer.value(value.value)
    }

}
