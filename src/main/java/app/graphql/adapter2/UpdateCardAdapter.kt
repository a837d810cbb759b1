/*
 * Converts UpdateCardMutation.Data, whose single optional updateCard field is parsed and written
 * by ErrorResponseAdapter3 through obj() and nullable(). It follows the same wrapper pattern as
 * DeleteCardAdapter, one level above the mutation's nested result object.
 */
package app.graphql.adapter2

import app.graphql.UpdateCardMutation
import app.graphql.UpdateCardMutation.UpdateCard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object UpdateCardAdapter : Adapter<UpdateCardMutation.Data> {
    @Suppress("NAME_SHADOWING")
    private val FIELD_NAMES = listOf("updateCard")
    /**
     * An absent or null updateCard gives Data(updateCard = null). The loop ends on the first index
     * other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardMutation.Data {
        var updateCard: UpdateCard? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> updateCard = ErrorResponseAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return UpdateCardMutation.Data(updateCard = updateCard)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardMutation.Data) {
        writer.name("updateCard")
        ErrorResponseAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.updateCard)
    }
}
