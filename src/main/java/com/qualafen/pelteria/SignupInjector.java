/*
 * Declares the Dagger AndroidInjector for SignupActivity, with an abstract Builder-based Factory
 * that Dagger implements.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.signup.SignupActivity;

import dagger.android.AndroidInjector;

public interface SignupInjector extends AndroidInjector<SignupActivity> {

    abstract class Factory extends AndroidInjector.Builder<SignupActivity> {
    }

}
