/*
 * Declares the Dagger AndroidInjector for SettingsAccountActivity, whose abstract Builder-based
 * Factory is implemented by Dagger's generated code.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.account.SettingsAccountActivity;

import dagger.android.AndroidInjector;

public interface SettingsAccountInjector extends AndroidInjector<SettingsAccountActivity> {

    abstract class Factory extends AndroidInjector.Builder<SettingsAccountActivity> {
    }
}
