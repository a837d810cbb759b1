/*
 * Static setter that assigns the presenter to SettingsNotificationsActivity's package-private
 * field, which onCreate needs before it calls start.
 */
package com.qualafen.pelteria.ui.settings.notifications;

import app.notifications.NotificationsPresenter;

public final class SettingsNotificationsInjector {

    public static void injectPresenter(SettingsNotificationsActivity target,
            NotificationsPresenter presenter) {
        target.presenter = presenter;
    }
}
