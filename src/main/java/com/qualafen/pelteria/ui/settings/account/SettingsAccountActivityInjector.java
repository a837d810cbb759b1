/*
 * Assigns the presenter and the verification presenter provider straight into the activity's
 * package-visible fields. Both setters must run before the activity's onCreate uses those fields.
 */
package com.qualafen.pelteria.ui.settings.account;

import app.settings.account.SettingsAccountActions;

import javax.inject.Provider;

import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent;

public final class SettingsAccountActivityInjector {

    public static void setPresenter(SettingsAccountActivity activity, SettingsAccountActions presenter) {
        activity.presenter = presenter;
    }

    public static void setPresenterProvider(
            SettingsAccountActivity activity,
            Provider<VerificationTextViewSubcomponent.Builder> verificationPresenterProvider
    ) {
        activity.verificationPresenterProvider = verificationPresenterProvider;
    }
}
