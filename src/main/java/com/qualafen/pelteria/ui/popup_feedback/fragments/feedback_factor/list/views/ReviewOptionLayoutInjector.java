/*
 * Assigns the FeedbackPresenter directly to ReviewOptionLayout's package-private field, which is
 * why it lives in the same package.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views;

import feedback2.FeedbackPresenter;

public final class ReviewOptionLayoutInjector {
  public static void setPresenter(ReviewOptionLayout instance, FeedbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
