/*
 * Carries the enrollment list as it is stored, with no validation or copying here.
 */
package com.qualafen.pelteria.data.api.model.rest.response.enrollments;

import java.util.List;

public class EnrollmentsResponse {

    private List<EnrollmentResponse> enrollments;

    /** GETTERS **/
    public List<EnrollmentResponse> getEnrollments() {
        return enrollments;
    }
}
