/*
 * Apollo adapter for the PopupOrderRequestState scalar. fromJson reads the next JSON string and
 * resolves it with fromRawValue; toJson writes back the value property.
 */
package app.graphql.adapter

import app.input.PopupOrderRequestState
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object SecondWrapperStringAdapter : Adapter<PopupOrderRequestState> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupOrderRequestState {
        // The !! throws a NullPointerException if the reader yields null instead of a string.
        val stringValue = reader.nextString()!!
        return PopupOrderRequestState.fromRawValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupOrderRequestState) {
        writer.value(value.value)
    }

}
