/*
 * Reads and writes a CheckReloginDetail as two required strings, codeAsString and message.
 * fromJson collects each key it recognises and builds the object once selectName yields no known
 * index. toJson writes both names in a fixed order and leaves the enclosing braces to whoever
 * wraps the adapter with obj().
 */
package app.graphql.adapter2

import app.graphql.CheckReloginQuery.CheckReloginDetail
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CodeMessageAdapter : Adapter<CheckReloginDetail> {
    /**
     * The position of each name in this list is the index the when branches below match on, so
     * reordering names means reordering the branches.
     */
    private val FIELD_NAMES = listOf("codeAsString", "message")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckReloginDetail {
        var codeAsString: kotlin.String? = null
        var message: kotlin.String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> codeAsString = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Both fields are required. If either key never appeared, its variable is
                    // still null and !! throws NullPointerException; for example, {"message": "m"}
                    // alone fails on codeAsString.
                    return CheckReloginDetail(codeAsString = codeAsString!!, message = message!!)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckReloginDetail) {
        writer.name("codeAsString")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
        writer.name("message")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
