/*
 * One leg of a route, holding the ordered steps that make it up.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_directions;

import java.util.List;

public class LegResponse {

    private List<StepResponse> steps;

    public List<StepResponse> getSteps() {
        return steps;
    }
}
