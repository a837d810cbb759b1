/*
 * A duration held as a single int value, 0 when never set.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_distance_matrix;

public class DurationResponse {

    private int value;

    public int getValue() {
        return value;
    }
}
