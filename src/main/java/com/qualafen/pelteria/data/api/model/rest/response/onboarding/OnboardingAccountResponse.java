/*
 * Describes an onboarding account by id and name with its buildings; getLocations hands back the
 * held list itself, so changes a caller makes to it affect this object.
 */
package com.qualafen.pelteria.data.api.model.rest.response.onboarding;

import java.util.List;

public class OnboardingAccountResponse {

    private long id;

    private List<BuildingOnboardingResponse> locations;

    private String name;

    public long getId() {
        return id;
    }

    public List<BuildingOnboardingResponse> getLocations() {
        return locations;
    }

    public String getName() {
        return name;
    }
}
