/*
 * Converts the createCard payload, which holds an optional error and an optional card. Each is
 * parsed by its own nested adapter, ErrorInfoAdapter3 and SavedCardAdapter. Neither field is
 * required, so any mix of present, absent or null values builds a CreateCardPayload2.
 */
package app.graphql.adapter2

import app.graphql.CreateCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object CreateCardPayloadAdapter : Adapter<CreateCardMutation.CreateCardPayload2> {
    private val RESPONSE_NAMES = listOf("error", "card")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardMutation.CreateCardPayload2 {
        var error: CreateCardMutation.CreateCardError? = null
        var card: CreateCardMutation.CreateCardCard? = null


        // Index 0 maps to error and 1 to card, matching RESPONSE_NAMES; any other result ends the
        // loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> error = ErrorInfoAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> card = SavedCardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return CreateCardMutation.CreateCardPayload2(
            error = error,
            card = card
        )
    }

    /**
     * Both keys are always written, as JSON null when the field is null, because nullable()
     * handles the null case.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardMutation.CreateCardPayload2) {
        writer.name("error")
        ErrorInfoAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.error)
        writer.name("card")
        SavedCardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.card)
    }
}
