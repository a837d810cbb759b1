/*
 * Converts the digits/state object of a create-session response to RewardsPhoneNumber and back,
 * reading both fields as nullable strings. It works only on the names inside the object; the
 * enclosing braces are opened and closed by the obj() wrapper of whichever adapter calls it.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation.RewardsPhoneNumber
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter

object DigitsAndStateAdapter : Adapter<RewardsPhoneNumber> {
    private val FIELD_NAMES = listOf(
        "digits",
        "state"
    )

    /**
     * Both fields are optional, so {} yields RewardsPhoneNumber(null, null), and a key given twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardsPhoneNumber {
        var digits: String? = null
        var state: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> digits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RewardsPhoneNumber(
            digits = digits,
            state = state
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardsPhoneNumber
    ) {
        // Both names are always written, with JSON null for a null value.
        writer.name("digits")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.digits)
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
}
