package com.qualafen.pelteria.ui.settings.third_party_license;

import licenses.ThirdPartyLicensePresenter;

/**
 * Copies the presenter into the activity's field without checks, so a null is stored as is.
 */
public final class ThirdPartyLicenseInjector {

    // Assigns the injected presenter to the activity.
    public static void injectPresenter(ThirdPartyLicenseActivity target, ThirdPartyLicensePresenter presenter) {
        target.presenter = presenter;
    }
}
