package locationselection;

import location.UiLocation;

import java.util.List;

/**
 * What the location presenter asks of SelectLocationDialogFragment.
 */
public interface LocationView {

    void showLocations(List<UiLocation> uiLocations);

    void close();
}
