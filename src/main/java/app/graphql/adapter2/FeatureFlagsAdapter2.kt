package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

object FeatureFlagsAdapter2 : b_2<GetUserPayloadQuery.FeatureFlags> {
    /**
     * The wire names drop the "is" prefix that the properties carry, e.g. "couponsEnabled" maps to
     * isCouponsEnabled. Branch numbers 0..6 in b are positions in this list.
     */
    private val RESPONSE_NAMES = listOf("couponsEnabled", "mobileOrderingEnabled", "referralsEnabled", "rewardsEnabled", "sendGridEnabled", "subsidyEnabled", "nearbyPopupsEnabled")

    override fun b(reader: f_2, customScalarAdapters: q_2): GetUserPayloadQuery.FeatureFlags {
        var isCouponsEnabled: Boolean? = null
        var isMobileOrderingEnabled: Boolean? = null
        var isReferralsEnabled: Boolean? = null
        var isRewardsEnabled: Boolean? = null
        var isSendGridEnabled: Boolean? = null
        var isSubsidyEnabled: Boolean? = null
        var isNearbyPopupsEnabled: Boolean? = null

        // An absent flag leaves its local null. No default of false is applied.
        loop@ while (true) {
            when (reader.Y0(RESPONSE_NAMES)) {
                0 -> isCouponsEnabled = d_2.f.b(reader, customScalarAdapters)
                1 -> isMobileOrderingEnabled = d_2.f.b(reader, customScalarAdapters)
                2 -> isReferralsEnabled = d_2.f.b(reader, customScalarAdapters)
                3 -> isRewardsEnabled = d_2.f.b(reader, customScalarAdapters)
                4 -> isSendGridEnabled = d_2.f.b(reader, customScalarAdapters)
                5 -> isSubsidyEnabled = d_2.f.b(reader, customScalarAdapters)
                6 -> isNearbyPopupsEnabled = d_2.f.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Every flag is required. One missing flag makes !! throw NullPointerException, so the
        // whole FeatureFlags read fails rather than yielding a partial set.
        return GetUserPayloadQuery.FeatureFlags(
            isCouponsEnabled = isCouponsEnabled!!,
            isMobileOrderingEnabled = isMobileOrderingEnabled!!,
            isReferralsEnabled = isReferralsEnabled!!,
            isRewardsEnabled = isRewardsEnabled!!,
            isSendGridEnabled = isSendGridEnabled!!,
            isSubsidyEnabled = isSubsidyEnabled!!,
            isNearbyPopupsEnabled = isNearbyPopupsEnabled!!
        )
    }

    /**
     * Writes the seven flags in list order under their wire names, without the "is" prefix.
     */
    override fun a(writer: g_2, customScalarAdapters: q_2, value: GetUserPayloadQuery.FeatureFlags) {
        writer.y("couponsEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isCouponsEnabled)
        writer.y("mobileOrderingEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isMobileOrderingEnabled)
        writer.y("referralsEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isReferralsEnabled)
        writer.y("rewardsEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isRewardsEnabled)
        writer.y("sendGridEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isSendGridEnabled)
        writer.y("subsidyEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isSubsidyEnabled)
        writer.y("nearbyPopupsEnabled")
        d_2.f.a(writer, customScalarAdapters, value.isNearbyPopupsEnabled)
    }
}
