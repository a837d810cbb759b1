/*
 * Converts a CreateCardMutation.CreateCardError between JSON and Kotlin: a required integer code,
 * a required message and an optional list of details. Scalars go through IntAdapter and
 * StringAdapter. Each detail object goes through ErrorMessageAdapter4, wrapped as a nullable list
 * of objects.
 */
package app.graphql.adapter2

import app.graphql.CreateCardMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorInfoAdapter3 : Adapter<CreateCardMutation.CreateCardError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCardMutation.CreateCardError {
        var _code: Int? = null
        var _message: String? = null
        var _details: List<CreateCardMutation.CreateCardDetail>? = null

        while (true) {
            // Each branch number is the position of its key in FIELD_NAMES, so "details" is 2. Any
            // other result leaves the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits outside list(), so a JSON null gives a null list, while a
                // present array is read element by element.
                2 -> _details = ErrorMessageAdapter4.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // code and message throw NullPointerException if either is missing, while details simply
        // stays null when absent.
        return CreateCardMutation.CreateCardError(
            code = _code!!,
            message = _message!!,
            details = _details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCardMutation.CreateCardError) {
        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)

        writer.name("details")
        ErrorMessageAdapter4.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }

    private val FIELD_NAMES = listOf(
        "code",
        "message",
        "details"
    )
}
