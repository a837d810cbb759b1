/*
 * Reads and writes the top-level data of CreateCardMutation, whose single createCard field is
 * handed to CreateCardPayloadAdapter. obj() gives the payload adapter its object braces, and
 * nullable() makes a JSON null or a missing key yield a null createCard.
 */
package app.graphql.adapter2

import app.graphql.CreateCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object CreateCardMutationAdapter : Adapter<CreateCardMutation.CreateCardData> {
    private val RESPONSE_NAMES = listOf("createCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardMutation.CreateCardData {
        var createCard: CreateCardMutation.CreateCardPayload2? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createCard = CreateCardPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no !! here because createCard is optional, so an empty object still builds
        // CreateCardData with createCard = null.
        return CreateCardMutation.CreateCardData(
            createCard = createCard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardMutation.CreateCardData) {
        writer.name("createCard")
        CreateCardPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createCard)
    }
}
