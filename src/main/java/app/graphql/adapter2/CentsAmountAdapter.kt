/*
 * Reads and writes a CalculateJalriLorCartQuery.Subsidy, which is an integer amountCents plus a
 * string code, field by field with the built-in Int and String adapters.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CentsAmountAdapter : Adapter<CalculateJalriLorCartQuery.Subsidy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.Subsidy {
        var _amountCents: Int? = null
        var _code: String? = null

        while (true) {
            // Index 0 is "amountCents" and 1 is "code". The else branch ends the loop, and a
            // repeated key keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _amountCents = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. If either key never appeared, its !! throws
        // NullPointerException, so a payload with only a "code" key fails here.
        return CalculateJalriLorCartQuery.Subsidy(
            amountCents = _amountCents!!,
            code = _code!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.Subsidy) {
        writer.name("amountCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)

        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    private val FIELD_NAMES = listOf(
        "amountCents",
        "code"
    )
}
