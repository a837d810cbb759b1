/*
 * One route of a directions result, split into its list of legs.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_directions;

import java.util.List;

public class RouteResponse {

    List<LegResponse> legs;

    public List<LegResponse> getLegs() {
        return legs;
    }
}
