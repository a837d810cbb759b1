/*
 * Assigns the presenter to a SubsidyIntroActivity's package-visible field so dependency injection
 * can set it.
 */
package com.qualafen.pelteria.ui.subsidy_intro;

import subsidy.SubsidyIntroPresenter;

public final class SubsidyIntroInjector {

  public static void injectPresenter(final SubsidyIntroActivity target,
                                     final SubsidyIntroPresenter presenter) {
    target.presenter = presenter;
  }
}
