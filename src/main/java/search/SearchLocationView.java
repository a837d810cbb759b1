/*
 * Declares the calls the search presenter makes on its screen: the location permission and
 * settings prompts, the search field's text and focus, result rows and the no-results error,
 * dialogs, and leaving the screen (close, home, or signup with the chosen locations). It extends
 * ActionView, the source of the showError call that showSelectLocationError forwards to. The two
 * default methods map their case onto an existing display call, so implementers need not write
 * them.
 */
package search;

import android.content.Intent;
import android.text.SpannableString;

import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

import allalor.ActionView;
import listitem.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What SearchPresenter asks of SearchActivity.
 */
public interface SearchLocationView extends ActionView {

    void requestLocationPermission();

    void openAppSettings();

    void setSearchText(String address);

    void showLocationServicesPrompt();

    void hideLocationServices();

    void showCurrentLocationButton();

    void showLocations(List<ListItem> locations);

    void showNoLocationsError(String searchText, SpannableString emailSupportLink, int emailLinkStart, int emailLinkEnd);

    void showGpsDisabledDialog();

    void showProblemFindingLocationDialog();

    void launchChooser(Intent intent, String title);

    void openWebView(String url);

    void showFindaPelteriaDialog();

    void dismissFindaPelteriaDialog();

    void showCantFindLocationDialog();

    void refreshSearchResults();

    void focusSearchField();

    void notifyLocationChanged(int position);

    void showEnrollButton();

    void close();

    void navigateToHome();

    void navigateToSignup(ArrayList<UiSignupLocation> signupLocations);

    /** Opened from a link whose account was not found: the screen says it could not find it. */
    default void handleDeepLinkStatus() {
        // Shows the same dialog as showProblemFindingLocationDialog, so an override of that method
        // changes this case too.
        showProblemFindingLocationDialog();
    }

    /** Next was pressed with nothing selected. */
    default void showSelectLocationError(String message) {
        showError(message);
    }
}
