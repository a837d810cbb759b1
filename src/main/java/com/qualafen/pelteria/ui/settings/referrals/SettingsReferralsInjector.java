package com.qualafen.pelteria.ui.settings.referrals;

import gardatec.GardaTecView;

/**
 * Copies the presenter into the activity's field without checks, so a null is stored as is.
 */
public final class SettingsReferralsInjector {

    // Assigns the injected presenter to the activity.
    public static void injectPresenter(SettingsReferralsActivity target, GardaTecView presenter) {
        target.presenter = presenter;
    }
}
