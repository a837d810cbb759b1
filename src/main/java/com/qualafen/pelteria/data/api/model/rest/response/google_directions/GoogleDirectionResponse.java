/*
 * Top level of a directions result: a status string and routes, which nest legs, steps and
 * polylines.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_directions;

import java.util.List;

public class GoogleDirectionResponse {

    List<RouteResponse> routes;
    private String status;

    public List<RouteResponse> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }
}
