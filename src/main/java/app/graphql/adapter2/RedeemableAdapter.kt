/*
 * Converts CalculateJalriLorCartQuery.Rule, made of a name, a redeemableCents amount and a
 * versionId, between JSON and Kotlin. fromJson gathers the three fields by name in any order and
 * requires all of them. toJson writes them in RESPONSE_NAMES order.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object RedeemableAdapter : Adapter<CalculateJalriLorCartQuery.Rule> {
    /**
     * Index 0 is name, 1 is redeemableCents and 2 is versionId, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf("name", "redeemableCents", "versionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.Rule {
        var name: String? = null
        var redeemableCents: Int? = null
        var versionId: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // redeemableCents is the only numeric field and is read through IntAdapter into an
                // Int.
                1 -> redeemableCents = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> versionId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All three fields are required. A missing key leaves its local null, and the matching !!
        // throws NullPointerException.
        return CalculateJalriLorCartQuery.Rule(
            name = name!!,
            redeemableCents = redeemableCents!!,
            versionId = versionId!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.Rule) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("redeemableCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.redeemableCents)
        writer.name("versionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.versionId)
    }
}
