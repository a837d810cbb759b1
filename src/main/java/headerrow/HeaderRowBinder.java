/*
 * Gives the search list a MissingLocationListener; each time it is called with a missing-location
 * layout, it sets that layout's presenter.
 */
package headerrow;

import javax.inject.Inject;
import javax.inject.Provider;

import com.qualafen.pelteria.ui.search.view.missing_location.MissingLocationLayoutInjector;
import missinglocation.MissingLocationListener;
import search.SearchLocationPresenter;

/** Wires the search list's "missing location" row to the activity's presenter. */
public final class HeaderRowBinder {

    /**
     * Never instantiated; only the nested Factory is used.
     */
    private HeaderRowBinder() {
    }

    public static final class Factory {

        private final Provider<SearchLocationPresenter> presenterProvider;

        @Inject
        public Factory(Provider<SearchLocationPresenter> presenterProvider) {
            this.presenterProvider = presenterProvider;
        }

        public MissingLocationListener create() {
            // presenterProvider.get() runs on every call of the listener, not inside create, so
            // creating the listener resolves no presenter.
            return layout -> MissingLocationLayoutInjector.setPresenter(layout, presenterProvider.get());
        }
    }
}
