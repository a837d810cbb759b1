package com.qualafen.pelteria.ui.popup_feedback.completion_fragment;

import android.os.Bundle;

import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion;

import completion.CardMessage;
import completion.CardRequest;

import org.parceler.Parcels;

/**
 * Shows the completion the dialog was opened with (image, title and text from its arguments) and
 * closes it on request.
 */
public class CompletionFeedbackPresenter implements CardRequest {

    private final CardMessage view;

    public CompletionFeedbackPresenter(CardMessage view) {
        this.view = view;
    }

    @Override
    public void loadCompletion(Bundle arguments) {
        // Without arguments nothing is shown; the dialog keeps its layout's defaults.
        UiMiriVanCompletion completion = arguments != null
                ? Parcels.unwrap(arguments.getParcelable(CompletionFeedbackDialogFragment.feedbackDataKey))
                : null;
        if (completion != null) {
            view.showCompletion(completion.getImageResId(), completion.getTitle(), completion.getDescription());
        }
    }

    @Override
    public void onCloseClicked() {
        view.close();
    }
}
