/*
 * Maps the feature-flag object of a create-session response to FeatureFlags and back. Every one of
 * the seven flags is a required boolean: fromJson collects each into a nullable local as its name
 * arrives, in any order, and the constructor call then insists that all were seen. toJson writes
 * the same seven names in list order.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation.FeatureFlags
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object FeatureFlagsAdapter : Adapter<FeatureFlags> {
    /**
     * The index of each name here is the branch number in fromJson, so adding, removing or
     * reordering an entry must be matched in the when block and in toJson.
     */
    private val RESPONSE_NAMES = listOf(
        "couponsEnabled",
        "mobileOrderingEnabled",
        "rewardsEnabled",
        "sendGridEnabled",
        "subsidyEnabled",
        "nearbyPopupsEnabled",
        "referralsEnabled"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureFlags {
        var couponsEnabled: Boolean? = null
        var mobileOrderingEnabled: Boolean? = null
        var rewardsEnabled: Boolean? = null
        var sendGridEnabled: Boolean? = null
        var subsidyEnabled: Boolean? = null
        var nearbyPopupsEnabled: Boolean? = null
        var referralsEnabled: Boolean? = null

        // selectName returns -1 once the object has no more names, which ends the loop; a key
        // given twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> couponsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> mobileOrderingEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> rewardsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> sendGridEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> subsidyEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> nearbyPopupsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> referralsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If any flag is absent, for example a response that omits referralsEnabled, its local is
        // still null and the !! throws NullPointerException, so no partly filled FeatureFlags is
        // returned.
        return FeatureFlags(
            couponsEnabled = couponsEnabled!!,
            mobileOrderingEnabled = mobileOrderingEnabled!!,
            rewardsEnabled = rewardsEnabled!!,
            sendGridEnabled = sendGridEnabled!!,
            subsidyEnabled = subsidyEnabled!!,
            nearbyPopupsEnabled = nearbyPopupsEnabled!!,
            referralsEnabled = referralsEnabled!!
        )
    }

    /**
     * Output always contains all seven keys, each with true or false.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureFlags) {
        writer.name("couponsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.couponsEnabled)
        writer.name("mobileOrderingEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.mobileOrderingEnabled)
        writer.name("rewardsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.rewardsEnabled)
        writer.name("sendGridEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.sendGridEnabled)
        writer.name("subsidyEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.subsidyEnabled)
        writer.name("nearbyPopupsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.nearbyPopupsEnabled)
        writer.name("referralsEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.referralsEnabled)
    }
}
