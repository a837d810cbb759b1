/*
 * Dagger Android injector for VerificationTextView; its Builder is what
 * VerificationTextView.inject receives to create and inject the subcomponent.
 */
package com.qualafen.pelteria.ui.verification;

import dagger.android.AndroidInjector;

public interface VerificationTextViewSubcomponent
    extends AndroidInjector<VerificationTextView> {

  abstract class Builder
      extends AndroidInjector.Builder<VerificationTextView> {}
}
