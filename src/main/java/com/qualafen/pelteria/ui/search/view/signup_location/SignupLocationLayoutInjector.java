/*
 * Assigns the search-location presenter to a SignupLocationLayout's package-visible field, and
 * this must happen before the row is tapped.
 */
package com.qualafen.pelteria.ui.search.view.signup_location;

import search.SearchLocationPresenter;

public final class SignupLocationLayoutInjector {
    public static void setPresenter(final SignupLocationLayout instance,
                                    final SearchLocationPresenter presenter) {
        instance.presenter = presenter;
    }
}
