/*
 * Converts DeleteCardMutation.Data to and from JSON, delegating its single optional field,
 * deleteCard, to ErrorWrapperAdapter through obj() and nullable(). The response path runs data →
 * deleteCard → error, with ErrorWrapperAdapter passing the error object on to
 * ErrorWithDetailsAdapter.
 */
package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import app.graphql.DeleteCardMutation.DeleteCard
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object DeleteCardAdapter : Adapter<DeleteCardMutation.Data> {
    @Suppress("NAME_SHADOWING")
    private val FIELD_NAMES = listOf("deleteCard")
    /**
     * An absent or null deleteCard key yields Data(deleteCard = null) rather than an exception,
     * because the local starts as null and nullable() accepts JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCardMutation.Data {
        var deleteCard: DeleteCard? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> deleteCard = ErrorWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return DeleteCardMutation.Data(deleteCard = deleteCard)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCardMutation.Data) {
        writer.name("deleteCard")
        ErrorWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.deleteCard)
    }
}
