package locationselection;

import location.UiLocation;

import java.util.List;

/**
 * Presenter of SelectLocationDialogFragment, the delivery-location bottom sheet.
 */
public interface LocationPresenter {

    /** Receives the sheet's arguments: the locations offered and the event they are for. */
    void setLocations(List<UiLocation> locations, long eventId, boolean multipleEvents);

    /** A row was tapped; position is its index in the list. */
    void onLocationSelected(int position);
}
