package search;

import android.os.Bundle;

import com.qualafen.pelteria.ui.search.model.UiSignupLocation;

/**
 * What the location search screen (SearchActivity and its rows) asks of its presenter,
 * SearchPresenter.
 */
public interface SearchLocationPresenter {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onStop();

    void onDestroy();

    /** Back or the close button. */
    void onClose();

    /** A query was submitted from the search field. */
    void onSearchQueryChanged(String query);

    /** The search field was touched while showing this text. */
    void onSearchTextChanged(String text);

    /** Back to the current location: its label in the field and a nearby search. */
    void onSearchCleared();

    void onFocusSearch();

    void onRequestLocationPermission();

    void onRequestPermissionsResult(int requestCode);

    void onDeviceSettingsClicked();

    /** A location row was tapped. */
    void onLocationToggled(UiSignupLocation signupLocation);

    /** Next / Enroll. */
    void onSelectLocationsClicked();

    void onEmailSupportClicked();

    void onCantFindLocationClicked();

    /** The signup web view returned this nonce. */
    void onNonceReceived(String nonce);
}
