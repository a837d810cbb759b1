/*
 * Holds two adapters for error objects of the same shape (integer code, string message and an
 * optional details list), one for CalculateJalriLorCartQuery's Error and one for
 * GetUserPayloadQuery.Error. Both read fields by their index in a three-name list, require code
 * and message through !!, and leave details null when it is absent. toJson writes the keys in the
 * order code, message, details. The two differ only in the element adapter used for details and in
 * how the read loop ends.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery.Detail
import app.graphql.CalculateJalriLorCartQuery.Error
import app.graphql.GetUserPayloadQuery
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
 * Builds CalculateJalriLorCartQuery's Error. It has the same shape as ErrorDetailsAdapter's
 * ErrorAlt, but its details go through ErrorMessageAdapter2.
 */
internal object GraphqlErrorAdapter : Adapter<Error> {
    private val FIELD_NAMES = listOf("code", "message", "details")
    /**
     * Returns from inside the loop as soon as selectName yields an index other than 0, 1 or 2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error {
        var code: kotlin.Int? = null
        var message: kotlin.String? = null
        var details: List<Detail>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> details = ErrorMessageAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Example: {"code": 2, "message": "m", "details": []} gives Error(2, "m",
                    // emptyList()). Dropping "message" throws NullPointerException.
                    return Error(code = code!!, message = message!!, details = details)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
        writer.name("code")
        com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("details")
        ErrorMessageAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}

/**
 * Public counterpart for GetUserPayloadQuery.Error, whose details elements are handled by
 * ErrorDetailsAdapter2.
 */
object GraphQlErrorAdapter : Adapter<GetUserPayloadQuery.Error> {
    private val RESPONSE_NAMES = listOf("code", "message", "details")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery.Error {
        var code: Int? = null
        var message: String? = null
        var details: List<GetUserPayloadQuery.Detail>? = null


        // The labelled break leaves the loop instead of returning from it, so construction happens
        // after the loop; the result matches GraphqlErrorAdapter's early return.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> details = ErrorDetailsAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetUserPayloadQuery.Error(
            code = code!!,
            message = message!!,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery.Error) {
        writer.name("code")
        IntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("details")
        // The outer nullable() writes details as JSON null when value.details is null.
        ErrorDetailsAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
