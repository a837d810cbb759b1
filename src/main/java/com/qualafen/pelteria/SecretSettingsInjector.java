/*
 * Declares the Dagger AndroidInjector for SecretSettingsActivity, whose abstract Builder-based
 * Factory is implemented by Dagger's generated code.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.secret_settings.SecretSettingsActivity;

import dagger.android.AndroidInjector;

public interface SecretSettingsInjector extends AndroidInjector<SecretSettingsActivity> {

    abstract class Factory extends AndroidInjector.Builder<SecretSettingsActivity> {
    }
}
