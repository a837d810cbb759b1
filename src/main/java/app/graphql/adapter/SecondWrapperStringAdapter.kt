package app.graphql.adapter

import app.input.PopupOrderRequestState
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

/**
 * Converts PopupOrderRequestState to and from the string form used in GraphQL JSON.
 */
object SecondWrapperStringAdapter : Adapter<PopupOrderRequestState> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupOrderRequestState {
        // A null string fails at the !! rather than producing a state.
        val stringValue = reader.nextString()!!
        return PopupOrderRequestState.fromValue(stringValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupOrderRequestState) {
        writer.Z(value.value)
    }

}
