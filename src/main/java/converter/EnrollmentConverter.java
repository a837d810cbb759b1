package converter;

import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import model.LocationItem;

/**
 * Turns the user's enrolments into the rows of the location settings list, each carrying the
 * list's current edit mode.
 */
public class EnrollmentConverter {

    @Inject
    public EnrollmentConverter() {
    }

    public List<LocationItem> convert(List<EnrollmentResponse> enrollments, boolean editing) {
        List<LocationItem> items = new ArrayList<>();
        if (enrollments == null) {
            return items;
        }
        for (EnrollmentResponse enrollment : enrollments) {
            items.add(new LocationItem(enrollment.getId(), enrollment.getAccountId(),
                    enrollment.getBuildingId(), enrollment.getAccountName(), enrollment.getAddress(),
                    editing));
        }
        return items;
    }
}
