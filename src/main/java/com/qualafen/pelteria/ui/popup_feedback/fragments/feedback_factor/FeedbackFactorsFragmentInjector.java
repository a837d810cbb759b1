/*
 * Fills in FeedbackFactorsFragment's injected dependencies by direct field assignment, which
 * relies on those fields being package-private. Both must be set before onAttach builds the
 * adapter from adapterProvider.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor;

import feedbackfactors.FeedbackFactorsPresenterInterface;

import feedback2.ReviewOptionLayoutSubcomponent;

import javax.inject.Provider;

public final class FeedbackFactorsFragmentInjector {
    public static void injectAdapterProvider(FeedbackFactorsFragment target, Provider<ReviewOptionLayoutSubcomponent.Builder> value) {
        target.adapterProvider = value;
    }

    public static void injectPresenter(FeedbackFactorsFragment target, FeedbackFactorsPresenterInterface value) {
        target.presenter = value;
    }
}
