/*
 * Decodes and encodes the popup order details Error in the same way as the create-session error,
 * but with a details list whose entries may be null. fromJson loops over selectName, storing each
 * matched field, and builds the result when no listed name remains. toJson writes code, message
 * and details in that order, as field names only with no braces of its own.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The error of the popup order details query. Its details entries may each be null and go through
 * ErrorCodeAdapter2.
 */
object ErrorResponseV2Adapter : Adapter<GetPopupOrderDetailsQuery.Error> {
    /**
     * Indexes 0, 1 and 2 of this list select the matching branch in fromJson.
     */
    private val FIELD_NAMES = listOf("code", "message", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopupOrderDetailsQuery.Error {
        var _code: Int? = null
        var _message: String? = null
        var _details: List<GetPopupOrderDetailsQuery.Detail?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable lets details itself be JSON null and the inner one lets each
                // element be null, so [null, {...}] decodes to a two-element list whose first
                // entry is null.
                2 -> _details = ErrorCodeAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // code and message are required; details may be absent and then stays null.
        return GetPopupOrderDetailsQuery.Error(
            code = _code!!,
            message = _message!!,
            details = _details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPopupOrderDetailsQuery.Error) {
        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("details")
        // A null details is written as JSON null rather than left out.
        ErrorCodeAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
