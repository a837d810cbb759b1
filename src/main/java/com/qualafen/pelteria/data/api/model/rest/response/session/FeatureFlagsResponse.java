/*
 * Holds four feature switches from session start; only the rewards switch has an accessor here.
 */
package com.qualafen.pelteria.data.api.model.rest.response.session;

public class FeatureFlagsResponse {
    private boolean nearbyPopupsEnabled;
    private boolean referralsEnabled;
    private boolean rewardsEnabled;
    private boolean subsidyEnabled;

    public boolean isRewardsEnabled() {
        return rewardsEnabled;
    }
}
