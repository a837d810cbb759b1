/*
 * Supplies the search list a SignupListener that sets each signup location layout's presenter to
 * one taken from the injected provider.
 */
package locationrow;

import javax.inject.Inject;
import javax.inject.Provider;

import com.qualafen.pelteria.ui.search.view.signup_location.SignupLocationLayoutInjector;
import search.SearchLocationPresenter;
import signuplocation.SignupListener;

/** Wires the search list's signup location rows to the activity's presenter. */
public final class LocationRowBinder {

    private LocationRowBinder() {
    }

    public static final class Factory {

        private final Provider<SearchLocationPresenter> presenterProvider;

        @Inject
        public Factory(Provider<SearchLocationPresenter> presenterProvider) {
            this.presenterProvider = presenterProvider;
        }

        public SignupListener create() {
            // The provider is queried each time the listener runs, so calling create resolves no
            // presenter itself.
            return layout -> SignupLocationLayoutInjector.setPresenter(layout, presenterProvider.get());
        }
    }
}
