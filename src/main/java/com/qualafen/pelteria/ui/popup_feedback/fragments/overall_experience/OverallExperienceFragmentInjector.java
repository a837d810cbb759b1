/*
 * Sets the OverallExperienceActions presenter directly on OverallExperienceFragment's
 * package-private field, so this class must share that package.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience;

import overallexperience.OverallExperienceActions;

public final class OverallExperienceFragmentInjector {
  public static void setPresenter(OverallExperienceFragment instance, OverallExperienceActions presenter) {
    instance.presenter = presenter;
  }
}
