/*
 * Parses and serialises a Detail holding two non-null strings, using a selectName loop that stores
 * each recognised value by its list index. Unlike ErrorInfoAdapter2, codeAsString is index 0 here.
 * Both adapters produce the same two keys but for different generated Detail types, so neither can
 * stand in for the other.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery.Detail
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a CalculateJalriLorCartQuery Detail. GraphqlErrorAdapter uses it as the element adapter
 * for its details list.
 */
internal object ErrorMessageAdapter2 : Adapter<Detail> {
    private val FIELD_NAMES = listOf("codeAsString", "message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Detail {
        var codeAsString: kotlin.String? = null
        var message: kotlin.String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> codeAsString = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A repeated key overwrites the earlier value. An absent key makes !! throw
                    // NullPointerException.
                    return Detail(codeAsString = codeAsString!!, message = message!!)
                }
            }
        }
    }

    /**
     * Writes only the two name/value pairs; the surrounding object is opened and closed by the
     * obj() wrapper that GraphqlErrorAdapter applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Detail) {
        writer.name("codeAsString")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
        writer.name("message")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
