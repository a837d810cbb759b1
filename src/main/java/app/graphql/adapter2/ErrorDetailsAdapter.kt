/*
 * Maps a CalculateJalriLorCartQuery Error1 to and from JSON: a required integer code, a required
 * string message and an optional list of Detail1 entries parsed by ErrorDetailAdapter2. Reading
 * fills locals by field index until selectName yields no known index, then checks the required
 * ones. Writing emits all three names in a fixed order and writes null for missing details.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery.Detail1
import app.graphql.CalculateJalriLorCartQuery.Error1
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ErrorDetailsAdapter : Adapter<Error1> {
    private val FIELD_NAMES = listOf("code", "message", "details")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Error1 {
        var code: kotlin.Int? = null
        var message: kotlin.String? = null
        var details: List<Detail1>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = com.apollographql.apollo3.api.IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                // list().nullable() lets the whole details value be JSON null, but each element
                // goes through obj() without its own nullable().
                2 -> details = ErrorDetailAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // code and message are required, and !! throws NullPointerException when
                    // either is absent. details may be missing; for example, {"code": 4,
                    // "message": "m"} gives Error1(4, "m", null).
                    return Error1(code = code!!, message = message!!, details = details)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error1) {
        writer.name("code")
        com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("message")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("details")
        ErrorDetailAdapter2.obj().list().nullable().toJson(writer, customScalarAdapters, value.details)
    }
}
