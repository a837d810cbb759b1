/*
 * Assigns the banner presenter to a VerificationTextView's package-visible field so dependency
 * injection can set it.
 */
package com.qualafen.pelteria.ui.verification;

import ui.banner.presenters.BannerPresenter;

public final class VerificationTextViewInjector {

  public static void injectPresenter(final VerificationTextView target,
                                     final BannerPresenter presenter) {
    target.presenter = presenter;
  }
}
