package com.qualafen.pelteria.ui.edit_phone_number;

import phonenumber.PhoneNumberPresenter;

/**
 * Assigns the activity's package-private presenter field.
 */
public final class EditPhoneNumberActivityInjector {

    public static void injectPresenter(EditPhoneNumberActivity target, PhoneNumberPresenter presenter) {
        target.presenter = presenter;
    }
}
