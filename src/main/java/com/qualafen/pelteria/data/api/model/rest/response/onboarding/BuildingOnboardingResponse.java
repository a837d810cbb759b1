/*
 * Carries a building's address text and id from the onboarding payload and serves them through the
 * LocationDetail interface, so onboarding buildings can be handled like other location types.
 */
package com.qualafen.pelteria.data.api.model.rest.response.onboarding;

import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.LocationDetail;

public class BuildingOnboardingResponse implements LocationDetail {
    private String address;
    private long buildingId;

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public long getBuildingId() {
        return buildingId;
    }
}
