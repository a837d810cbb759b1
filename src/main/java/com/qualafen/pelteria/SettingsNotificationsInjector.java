/*
 * Declares the Dagger AndroidInjector for SettingsNotificationsActivity, whose abstract
 * Builder-based Factory is implemented by Dagger's generated code at build time.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.notifications.SettingsNotificationsActivity;

import dagger.android.AndroidInjector;

public interface SettingsNotificationsInjector extends AndroidInjector<SettingsNotificationsActivity> {

    abstract class Factory extends AndroidInjector.Builder<SettingsNotificationsActivity> {
    }
}
