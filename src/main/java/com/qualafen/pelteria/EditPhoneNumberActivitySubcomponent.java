/*
 * Declares the dagger.android injector for EditPhoneNumberActivity, created through the abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.edit_phone_number.EditPhoneNumberActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (EditPhoneNumber Activity)
 */

public interface EditPhoneNumberActivitySubcomponent extends AndroidInjector<EditPhoneNumberActivity> {

  abstract class Builder extends AndroidInjector.Builder<EditPhoneNumberActivity> { }

}
