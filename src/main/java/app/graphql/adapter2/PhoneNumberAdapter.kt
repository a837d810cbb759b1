/*
 * Reads and writes the rewards phone number of GetUserPayloadQuery. It is made of two optional
 * strings, digits and state, each handled by NullableStringAdapter.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhoneNumberAdapter : Adapter<GetUserPayloadQuery.RewardsPhoneNumber> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery.RewardsPhoneNumber {
        var _digits: String? = null
        var _state: String? = null

        while (true) {
            // Index 0 is "digits" and 1 is "state". A JSON null in either key leaves that field
            // null, and so does a missing key.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _digits = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so even an empty object yields RewardsPhoneNumber(null, null).
        return GetUserPayloadQuery.RewardsPhoneNumber(
            digits = _digits,
            state = _state
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery.RewardsPhoneNumber) {
        writer.name("digits")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.digits)

        // Both keys are written every time, so an absent value comes back out as an explicit null.
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    }

    private val FIELD_NAMES = listOf(
        "digits",
        "state"
    )
}
