package app.graphql.adapter2

import app.graphql.DeleteCardMutation.DeleteCard
import app.graphql.DeleteCardMutation.Error
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * DeleteCard holds only an optional error. A payload with no error field yields DeleteCard(error =
 * null).
 */
internal object ErrorWrapperAdapter : Adapter<DeleteCard> {
    @Suppress("NAME_SHADOWING")
    private val FIELD_NAMES = listOf("error")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCard {
        var error: Error? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> error = ErrorWithDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return DeleteCard(error = error)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCard) {
        writer.name("error")
        // A null error is written as JSON null, not omitted.
        ErrorWithDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
}
