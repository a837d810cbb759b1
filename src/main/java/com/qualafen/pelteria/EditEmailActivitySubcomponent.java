/*
 * Declares the dagger.android injector for EditEmailActivity, whose Builder seeds the activity and
 * builds the injector.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.edit_email.EditEmailActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (EditEmail Activity)
 */

public interface EditEmailActivitySubcomponent extends AndroidInjector<EditEmailActivity> {

  abstract class Builder extends AndroidInjector.Builder<EditEmailActivity> { }

}
