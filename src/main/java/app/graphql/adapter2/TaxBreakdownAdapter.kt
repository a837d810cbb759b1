/*
 * Reads and writes an Option of the cancel-order mutation: an id, a name and three integer cent
 * amounts, all required. fromJson gathers the values by name in whatever order they arrive and
 * builds the Option only when every one was present; toJson writes them back in list order.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation.Option
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object TaxBreakdownAdapter : Adapter<Option> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "postTaxCents",
        "preTaxCents",
        "taxCents"
    )

    /**
     * Values are taken as given, with no check between them; for example postTaxCents 110,
     * preTaxCents 100 and taxCents 10 are stored unchanged, and so would figures that do not add
     * up.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Option {
        var id: String? = null
        var name: String? = null
        var postTaxCents: Int? = null
        var preTaxCents: Int? = null
        var taxCents: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> postTaxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> preTaxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> taxCents = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent field, such as a missing taxCents, leaves its local null, and the !! throws
        // NullPointerException.
        return Option(
            id = id!!,
            name = name!!,
            postTaxCents = postTaxCents!!,
            preTaxCents = preTaxCents!!,
            taxCents = taxCents!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Option
    ) {
        // The cent amounts are written as JSON integers by IntAdapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("postTaxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.postTaxCents)
        writer.name("preTaxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.preTaxCents)
        writer.name("taxCents")
        IntAdapter.toJson(writer, customScalarAdapters, value.taxCents)
    }
}
