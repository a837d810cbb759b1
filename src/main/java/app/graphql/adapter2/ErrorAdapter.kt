/*
 * Decodes and encodes the error object of the set-new-password mutation: a required code and
 * message plus optional details. Each detail goes through ErrorDetailAdapter wrapped as
 * obj(true).list().nullable(), so a null or absent details array becomes null and each element is
 * buffered before it is read.
 */
package app.graphql.adapter2

import app.graphql.SetNewPasswordMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorAdapter : Adapter<SetNewPasswordMutation.Error> {
    private val RESPONSE_NAMES = listOf(
        "code",
        "message",
        "details"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPasswordMutation.Error {
        var code: Int? = null
        var message: String? = null
        var details: List<SetNewPasswordMutation.Detail>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                // Buffering with obj(true) lets ErrorDetailAdapter rewind to the start of each
                // element and read its fragment fields a second time; a streaming reader cannot
                // rewind.
                2 -> details = ErrorDetailAdapter.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing code or message makes its !! throw NullPointerException, while details may
        // stay null.
        return SetNewPasswordMutation.Error(
            code = code!!,
            message = message!!,
            details = details
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SetNewPasswordMutation.Error
    ) {
        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("details")
        // The same wrapper chain writes null details as JSON null.
        ErrorDetailAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.details)
    }
}
