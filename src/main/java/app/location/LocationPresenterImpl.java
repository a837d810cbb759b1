/*
 * Drives the location list screen: start() sets the title and action label, shows progress and
 * asks the enrollment manager to fetch enrollments, whose answer arrives through the listener
 * callbacks registered in the constructor. Loaded enrollments are converted into the locations
 * list, which the view shows or replaces with an empty state. The editing flag is shared state
 * that picks the action label and each item's mode. Removing a location unenrolls it through the
 * manager, whose action callbacks clear the list, hide progress and report failures; unregister()
 * detaches both listeners.
 */
package app.location;

import android.content.res.Resources;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentResponse;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import converter.EnrollmentConverter;

import error.ErrorMessageResolver;

import java.util.ArrayList;
import java.util.List;

import model.LocationItem;

import allalor.BasePresenter;

import tracking2.AnalyticsTracker;

import app.password.validation.CollectionUtils;

public class LocationPresenterImpl extends BasePresenter implements LocationPresenter, EnrollmentManager.EnrollmentsListener, EnrollmentManager.ActionListener {

    private final Resources resources;

    private List<LocationItem> locations = new ArrayList<>();

    private final LocationView view;

    private final AnalyticsTracker analytics;

    private final EnrollmentConverter enrollmentConverter;

    private final EnrollmentManager enrollmentManager;

    /**
     * True while the list is in edit mode; starts false, flips in toggleEditing and is forced back
     * to false when loaded enrollments convert to an empty list.
     */
    private boolean editing;

    public LocationPresenterImpl(LocationView view, EnrollmentManager enrollmentManager, ErrorMessageResolver errorMessageResolver, Resources resources, AnalyticsTracker analytics, EnrollmentConverter enrollmentConverter) {
        super(view, errorMessageResolver, resources);
        this.view = view;
        this.enrollmentManager = enrollmentManager;
        this.resources = resources;
        this.analytics = analytics;
        this.enrollmentConverter = enrollmentConverter;
        // Callbacks can arrive as soon as the manager fires them after these calls; unregister
        // must be called to detach both listeners.
        enrollmentManager.addEnrollmentsListener(this);
        enrollmentManager.addActionListener(this);
        editing = false;
    }

    // ==============================================
    // Public methods
    // ==============================================

    @Override
    public void toggleEditing() {
        editing = !editing;
        view.setActionLabel(editing ?
                resources.getString(R.string.done) : resources.getString(R.string.edit));
        // Items hold their own editing flag, so each one is updated before the list is shown
        // again; an empty list is still passed to showLocations.
        for (LocationItem location : locations) {
            location.setEditing(editing);
        }
        view.showLocations(locations);
    }

    @Override
    public void onAddClick() {
        view.showAddLocation();
    }

    @Override
    public void onActionStarted() {
        hideProgress();
        locations.clear();
    }

    public void close2() {
        view.finish();
    }

    @Override
    public void removeLocation(long rowId) {
        // Only the first item whose id equals rowId is unenrolled; with no match nothing is
        // tracked and progress is not shown.
        for (LocationItem location : locations) {
            if (location.getId() == rowId) {
                final String parameters = String.valueOf(location.getNumber());
                analytics.broadcastScreenEvent("Location", "Remove Location", parameters);
                final long enrollmentId = location.getEnrollmentId();
                final long number = location.getNumber();
                showProgress();
                enrollmentManager.unenroll(enrollmentId, number);
                break;
            }
        }
    }

    // ==============================================
    // Implemented Interface methods
    // ==============================================

    @Override
    public void onLocationClick(long rowId) {
        view.showLocationDetails(rowId);
    }

    @Override
    public void onActionFinished(boolean wasSuccessfull, Throwable e) {
        // Progress is hidden whether or not the action succeeded; the error is handled only on
        // failure.
        if (!wasSuccessfull) {
            handleError(e);
        }
        hideProgress();
    }

    @Override
    public void start() {
        view.setTitle(R.string.locations);
        analytics.trackScreen(resources.getString(R.string.analytics_screen_locations));
        view.setActionLabel(editing 
                ? resources.getString(R.string.done) : resources.getString(R.string.edit));
        showProgress();
        enrollmentManager.fetchEnrollments();
    }

    @Override
    public void close() {
        view.finish();
    }


    @Override
    public void onLocationEdit(long rowId) {
        view.showLocationDetails(rowId);
    }

    // ==============================================
    // EnrollmentManager.EnrollmentsListener implementation
    // ==============================================

    @Override
    public void onEnrollmentsLoaded(List<EnrollmentResponse> enrollments) {
        // The current editing flag is passed in so freshly loaded items match the mode shown in
        // the action label.
        locations = enrollmentConverter.convert(enrollments, editing);
        if (CollectionUtils.isEmpty(locations)) {
            view.showEmptyState();
            editing = false;
            view.setActionLabel(resources.getString(R.string.edit));
        } else {
            view.showLocations(locations);
        }
        hideProgress();
    }

    @Override
    public void onEnrollmentsFailed(boolean cacheExists, Throwable e) {
        // When cached data exists the failure is not reported, only progress is hidden.
        if (!cacheExists) {
            showErrorFor(e, true);
        }
        hideProgress();
    }

    // =============================================
    // Stop tracking the listeners.
    // =============================================

    @Override
    public void unregister() {
        enrollmentManager.removeEnrollmentsListener(this);
        enrollmentManager.removeActionListener(this);
    }

}
