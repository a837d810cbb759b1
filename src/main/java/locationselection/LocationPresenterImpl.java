package locationselection;

import app.di.cart.CartView;
import location.UiLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the delivery-location bottom sheet: shows the locations an event delivers to and
 * hands the one chosen to the cart's presenter, which makes it that event's delivery location.
 */
public class LocationPresenterImpl implements LocationPresenter {

    private final LocationView view;
    private final CartView parentPresenter;

    private List<UiLocation> locations = new ArrayList<>();
    private long eventId;
    private boolean multipleEvents;

    public LocationPresenterImpl(LocationView view, CartView parentPresenter) {
        this.view = view;
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void setLocations(List<UiLocation> locations, long eventId, boolean multipleEvents) {
        this.locations = locations;
        this.eventId = eventId;
        this.multipleEvents = multipleEvents;
        view.showLocations(locations);
    }

    @Override
    public void onLocationSelected(int position) {
        // The cart updates the event's label (its footer, or its row when the cart holds several
        // events) and sends this location with the order.
        parentPresenter.setEventLocation(locations.get(position), eventId, multipleEvents);
        view.close();
    }
}
