/*
 * One matrix cell, which carries only its duration object.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_distance_matrix;

public class ElementResponse {

    private DurationResponse duration;

    public DurationResponse getDuration() {
        return duration;
    }
}
