/*
 * Converts the seven boolean feature flags of GetUserPayloadQuery.FeatureFlags between JSON and
 * Kotlin. fromJson collects each flag by name, in whatever order the JSON lists them, into a
 * nullable local and then requires all seven. toJson writes them back in RESPONSE_NAMES order, so
 * a round trip keeps the values but may reorder the keys.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object FeatureFlagsAdapter2 : Adapter<GetUserPayloadQuery.FeatureFlags> {
    /**
     * Position in this list is the branch number in fromJson: couponsEnabled is 0 and
     * nearbyPopupsEnabled is 6. Adding a flag means appending its name here and adding a branch
     * with the next index. It also needs a constructor argument and a write in toJson.
     */
    private val RESPONSE_NAMES = listOf("couponsEnabled", "mobileOrderingEnabled", "referralsEnabled", "rewardsEnabled", "sendGridEnabled", "subsidyEnabled", "nearbyPopupsEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery.FeatureFlags {
        // These locals carry an "is" prefix but are passed to the constructor under the JSON
        // names. A null here means the flag has not been read yet.
        var isCouponsEnabled: Boolean? = null
        var isMobileOrderingEnabled: Boolean? = null
        var isReferralsEnabled: Boolean? = null
        var isRewardsEnabled: Boolean? = null
        var isSendGridEnabled: Boolean? = null
        var isSubsidyEnabled: Boolean? = null
        var isNearbyPopupsEnabled: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> isCouponsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> isMobileOrderingEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isReferralsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> isRewardsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isSendGridEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isSubsidyEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> isNearbyPopupsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every flag is required. An object that omits, say, subsidyEnabled leaves
        // isSubsidyEnabled null, and its !! throws NullPointerException, so no FeatureFlags is
        // ever built with a default false.
        return GetUserPayloadQuery.FeatureFlags(
            couponsEnabled = isCouponsEnabled!!,
            mobileOrderingEnabled = isMobileOrderingEnabled!!,
            referralsEnabled = isReferralsEnabled!!,
            rewardsEnabled = isRewardsEnabled!!,
            sendGridEnabled = isSendGridEnabled!!,
            subsidyEnabled = isSubsidyEnabled!!,
            nearbyPopupsEnabled = isNearbyPopupsEnabled!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery.FeatureFlags) {
        writer.name("couponsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.couponsEnabled)
        writer.name("mobileOrderingEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.mobileOrderingEnabled)
        writer.name("referralsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.referralsEnabled)
        writer.name("rewardsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.rewardsEnabled)
        writer.name("sendGridEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.sendGridEnabled)
        writer.name("subsidyEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.subsidyEnabled)
        writer.name("nearbyPopupsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.nearbyPopupsEnabled)
    }
}
