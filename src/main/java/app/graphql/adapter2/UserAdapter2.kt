/*
 * Converts the user object of GetUserPayloadQuery between JSON and Kotlin, covering twelve fields.
 * fromJson walks the keys in whatever order they arrive, stores each in the local chosen by its
 * index in FIELD_NAMES, and builds the User once the loop ends. Nested values go to
 * PhoneNumberAdapter, PaymentMethodAdapter and FeatureFlagsAdapter2. toJson writes all twelve keys
 * in the list's order.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter2 : Adapter<GetUserPayloadQuery.User> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery.User {
        // Each local starts as null so the constructor can tell a key that never appeared from one
        // that was read.
        var _id: String? = null
        var _uuid: String? = null
        var _email: String? = null
        var _emailVerified: Boolean? = null
        var _firstName: String? = null
        var _lastName: String? = null
        var _rewardsPhoneNumber: GetUserPayloadQuery.RewardsPhoneNumber? = null
        var _cardpointeUrlPrefix: String? = null
        var _cards: List<GetUserPayloadQuery.Card>? = null
        var _referralCode: String? = null
        var _braintreeTokenizationKey: String? = null
        var _featureFlags: GetUserPayloadQuery.FeatureFlags? = null

        while (true) {
            // The branch number is the key's position in FIELD_NAMES: "cards" is at 8 and goes to
            // PaymentMethodAdapter, and "featureFlags" is at 11 and goes to FeatureFlagsAdapter2.
            // Adding a field means extending the list, adding a branch with the next index and
            // adding a matching write in toJson.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _uuid = StringAdapter.fromJson(reader, customScalarAdapters)
                // Optional fields such as email use NullableStringAdapter, so a JSON null is kept
                // as a Kotlin null. id and uuid use StringAdapter and are forced non-null below.
                2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _emailVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // rewardsPhoneNumber may be null, whereas featureFlags below is read with obj()
                // alone and then forced with !!.
                6 -> _rewardsPhoneNumber = PhoneNumberAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> _cardpointeUrlPrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> _cards = PaymentMethodAdapter.obj().list().fromJson(reader, customScalarAdapters)
                9 -> _referralCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> _braintreeTokenizationKey = StringAdapter.fromJson(reader, customScalarAdapters)
                11 -> _featureFlags = FeatureFlagsAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The required fields are id, uuid, emailVerified, cards, braintreeTokenizationKey and
        // featureFlags; leaving out emailVerified, say, makes its !! throw NullPointerException.
        // The other six fields may be absent and stay null.
        return GetUserPayloadQuery.User(
            id = _id!!,
            uuid = _uuid!!,
            email = _email,
            emailVerified = _emailVerified!!,
            firstName = _firstName,
            lastName = _lastName,
            rewardsPhoneNumber = _rewardsPhoneNumber,
            cardpointeUrlPrefix = _cardpointeUrlPrefix,
            cards = _cards!!,
            referralCode = _referralCode,
            braintreeTokenizationKey = _braintreeTokenizationKey!!,
            featureFlags = _featureFlags!!
        )
    }

    /**
     * Writes the keys in the same order as FIELD_NAMES, emitting JSON null for absent optional
     * values rather than skipping them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery.User) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("uuid")
        StringAdapter.toJson(writer, customScalarAdapters, value.uuid)

        writer.name("email")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

        writer.name("emailVerified")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.emailVerified)

        writer.name("firstName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

        writer.name("lastName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

        writer.name("rewardsPhoneNumber")
        PhoneNumberAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rewardsPhoneNumber)

        writer.name("cardpointeUrlPrefix")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardpointeUrlPrefix)

        // cards is always written as an array, as [] when the list is empty, because list() is not
        // wrapped in nullable().
        writer.name("cards")
        PaymentMethodAdapter.obj().list().toJson(writer, customScalarAdapters, value.cards)

        writer.name("referralCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.referralCode)

        writer.name("braintreeTokenizationKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.braintreeTokenizationKey)

        writer.name("featureFlags")
        FeatureFlagsAdapter2.obj().toJson(writer, customScalarAdapters, value.featureFlags)
    }

    private val FIELD_NAMES = listOf(
        "id",
        "uuid",
        "email",
        "emailVerified",
        "firstName",
        "lastName",
        "rewardsPhoneNumber",
        "cardpointeUrlPrefix",
        "cards",
        "referralCode",
        "braintreeTokenizationKey",
        "featureFlags"
    )
}
