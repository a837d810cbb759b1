/*
 * Maps the error object of GetCafeEventForLocationQuery, which holds a code, a message and an
 * optional detail list. fromJson collects the three keys in whatever order they arrive and builds
 * the Error at the end. toJson writes them in the fixed order code, message, details, and hands
 * each detail to CodeMessageAdapter2.
 */
package app.graphql.adapter2

import app.graphql.GetCafeEventForLocationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorPayloadAdapter : Adapter<GetCafeEventForLocationQuery.Error> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCafeEventForLocationQuery.Error {
        var _code: Int? = null
        var _message: String? = null
        var _details: List<GetCafeEventForLocationQuery.Detail>? = null

        while (true) {
            // A key found at FIELD_NAMES position 1, "message", lands in the 1 branch, so the list
            // and the branches must stay in step.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _details = CodeMessageAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A body holding only "message" fails at code!! with NullPointerException. Leaving out
        // only details is accepted and gives a null list.
        return GetCafeEventForLocationQuery.Error(
            code = _code!!,
            message = _message!!,
            details = _details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCafeEventForLocationQuery.Error) {
        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)

        // A null details value is written as JSON null rather than left out.
        writer.name("details")
        CodeMessageAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }

    private val FIELD_NAMES = listOf(
        "code",
        "message",
        "details"
    )
}
