/*
 * Wraps a list of enrollment entries, stored as passed, into one request body.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

import java.util.List;

public class EnrollmentDataRequest {
    private final List<EnrollRequest> locations;

    public EnrollmentDataRequest(List<EnrollRequest> locations) {
        this.locations = locations;
    }
}
