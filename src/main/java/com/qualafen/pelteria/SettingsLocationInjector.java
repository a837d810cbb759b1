/*
 * Declares the Dagger AndroidInjector for SettingsLocationActivity, whose abstract Builder-based
 * Factory is implemented by Dagger's generated code.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.location.SettingsLocationActivity;

import dagger.android.AndroidInjector;

public interface SettingsLocationInjector extends AndroidInjector<SettingsLocationActivity> {

    abstract class Factory extends AndroidInjector.Builder<SettingsLocationActivity> {
    }
}
