/*
 * Converts the account returned by CancelMobileOrderingOrderByUserMutation to and from JSON. The
 * account is two required strings, id and name, and StringAdapter handles both.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Account> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Account {
        var _id: String? = null
        var _name: String? = null

        while (true) {
            // 0 and 1 are the positions of "id" and "name" in FIELD_NAMES. A repeated key
            // overwrites the earlier value, and any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key is missing, the matching !! throws NullPointerException, so a partial
        // account is never built.
        return CancelMobileOrderingOrderByUserMutation.Account(
            id = _id!!,
            name = _name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.Account) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val FIELD_NAMES = listOf(
        "id",
        "name"
    )
}
