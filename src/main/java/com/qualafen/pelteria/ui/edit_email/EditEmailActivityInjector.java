/*
 * Gives injection code a static way to set the presenter before EditEmailActivity.onCreate calls
 * loadEmail on it.
 */
package com.qualafen.pelteria.ui.edit_email;

import app.profile.EmailPresenter;

/**
 * Assigns the activity's package-private presenter field.
 */
public final class EditEmailActivityInjector {

    public static void injectPresenter(EditEmailActivity target, EmailPresenter presenter) {
        target.presenter = presenter;
    }
}
