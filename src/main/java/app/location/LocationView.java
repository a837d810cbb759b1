/*
 * Screen driven by the location presenter: list or empty state, add and details navigation, title,
 * action label and finishing.
 */
package app.location;

import java.util.List;

import model.LocationItem;

import allalor.ActionView;

/**
 * View of the Location Screen.
 */
public interface LocationView extends ActionView {

    void showLocations(List<LocationItem> locations);

    void showAddLocation();

    void showLocationDetails(long enrollmentId);

    void setTitle(int title);

    void finish();

    void showEmptyState();

    void setActionLabel(String label);

}
