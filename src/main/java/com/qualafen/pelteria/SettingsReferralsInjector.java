/*
 * Declares the Dagger AndroidInjector for SettingsReferralsActivity, whose abstract Builder-based
 * Factory is implemented by Dagger's generated code at build time.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.referrals.SettingsReferralsActivity;

import dagger.android.AndroidInjector;

public interface SettingsReferralsInjector extends AndroidInjector<SettingsReferralsActivity> {

    abstract class Factory extends AndroidInjector.Builder<SettingsReferralsActivity> {
    }
}
