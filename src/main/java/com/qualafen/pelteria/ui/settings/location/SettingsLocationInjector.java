/*
 * Static setters that assign the presenter and adapter provider to SettingsLocationActivity's
 * package-private fields, which only code in this package can reach. Both must run before onCreate
 * reads those fields.
 */
package com.qualafen.pelteria.ui.settings.location;

import javax.inject.Provider;

import locationitems.LocationItems;

import app.location.LocationPresenter;

public final class SettingsLocationInjector {

    public static void injectAdapterProvider(SettingsLocationActivity target,
            Provider<LocationItems.Factory> adapterProvider) {
        target.adapterProvider = adapterProvider;
    }

    public static void injectPresenter(SettingsLocationActivity target, LocationPresenter presenter) {
        target.presenter = presenter;
    }
}
