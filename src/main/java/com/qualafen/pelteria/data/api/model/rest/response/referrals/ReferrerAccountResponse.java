/*
 * Describes a referrer's account by id and name plus its buildings; the buildings field is
 * package-private, so classes in this package can reach it directly.
 */
package com.qualafen.pelteria.data.api.model.rest.response.referrals;

import java.util.List;

public class ReferrerAccountResponse {
    private long id;

    private String name;

    List<BuildingReferralResponse> buildings;

    public List<BuildingReferralResponse> getBuildings() {
        return buildings;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
