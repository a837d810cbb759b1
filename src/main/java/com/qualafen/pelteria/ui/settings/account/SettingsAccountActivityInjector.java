package com.qualafen.pelteria.ui.settings.account;

import app.settings.account.SettingsAccountActions;

import javax.inject.Provider;

import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent;

/**
 * Placed in the activity's package so it can write the package-private fields.
 */
public final class SettingsAccountActivityInjector {

    /**
     * Must run before onCreate uses the presenter.
     */
    public static void setPresenter(SettingsAccountActivity object, SettingsAccountActions presenter) {
        object.presenter = presenter;
    }

    public static void setPresenterProvider(
            SettingsAccountActivity object,
            Provider<VerificationTextViewSubcomponent.Builder> verificationPresenterProvider
    ) {
        object.verificationPresenterProvider = verificationPresenterProvider;
    }
}
