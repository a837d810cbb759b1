package app.graphql.adapter

import app.input.PopupOrderProcessState
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

/**
 * Converts PopupOrderProcessState to and from the string form used in GraphQL JSON.
 */
object WrapperStringAdapter : Adapter<PopupOrderProcessState> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupOrderProcessState {
        // The !! throws on a null string, so fromValue only ever receives non-null text.
        val stringValue = reader.nextString()!!
        return PopupOrderProcessState.fromValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupOrderProcessState) {
        writer.Z(value.value)
    }

}
