/*
 * One step of a leg: where it starts and ends as coordinate pairs, plus the polyline tracing the
 * path between them.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_directions;

public class StepResponse {

    private GoogleCoordinatesResponse endLocation;
    private PolylineResponse polyline;
    private GoogleCoordinatesResponse startLocation;

    public GoogleCoordinatesResponse getEndLocation() {
        return endLocation;
    }

    public PolylineResponse getPolyline() {
        return polyline;
    }

    public GoogleCoordinatesResponse getStartLocation() {
        return startLocation;
    }
}
