/*
 * Gives the dialog its presenter by direct assignment, which works only because the field is
 * package-private in the same package.
 */
package com.qualafen.pelteria.ui.popup_feedback.completion_fragment;

import completion.CardRequest;

public final class CompletionFeedbackDialogFragmentInjector {
    public static void injectPresenter(CompletionFeedbackDialogFragment target, CardRequest value) {
        target.presenter = value;
    }
}
