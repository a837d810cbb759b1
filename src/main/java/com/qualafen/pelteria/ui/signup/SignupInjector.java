package com.qualafen.pelteria.ui.signup;

import app.signup.SignupPresenter;

/**
 * Copies the presenter into the activity's field without checks, so a null is stored as is.
 */
public final class SignupInjector {

    // Assigns the injected presenter to the activity.
    public static void injectPresenter(SignupActivity target, SignupPresenter presenter) {
        target.presenter = presenter;
    }
}
