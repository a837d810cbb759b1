/*
 * Drives the overall-experience step. restoreState pulls the item from the fragment arguments.
 * selectOption sends the chosen rating to MiriVanContract, marks the navigator's result negative
 * or positive, and then either shows the comment field or advances. submitFeedback stores the
 * comment only when one of the four ratings is checked; otherwise it shows an error message.
 * feedbackItem is the only mutable state, and selectOption and submitFeedback both read it.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.model.UiOverallExperienceItem;

import app.di.popup_feedback.MiriVanView;
import overallexperience.OverallExperienceActions;
import app.di.feedback.OverallExperienceCallback;
import app.mirivan.MiriVanContract;

public class OverallExperiencePresenter implements OverallExperienceActions, app.di.feedback.MiriVanView {

    private final OverallExperienceCallback view;
    private final MiriVanView navigator;
    private final MiriVanContract feedbackService;
    private final Resources resources;

    /**
     * Null until restoreState runs; both answer methods read the feedback id from it.
     */
    private UiOverallExperienceItem feedbackItem;

    public OverallExperiencePresenter(OverallExperienceCallback view,
                                      MiriVanView navigator,
                                      MiriVanContract feedbackService,
                                      Resources resources) {
        this.view = view;
        this.navigator = navigator;
        this.feedbackService = feedbackService;
        this.resources = resources;
    }

    /**
     * If comments are enabled for the item, the comment field is shown instead of advancing;
     * otherwise the navigator advances right after the rating is recorded.
     */
    private void updateCommentState() {
        if (feedbackItem.isCommentEnabled() == true) {
            view.showCommentField();
        } else {
            navigator.advance();
        }
    }

    @Override
    public void restoreState(Bundle arguments) {
        UiOverallExperienceItem uiOverallExperienceItem = null;

        if(arguments != null) {
            final Parcelable parcel = arguments.getParcelable(OverallExperienceFragment.EXTRA_ITEM);
            // Parcels.unwrap turns the wrapper stored by newInstance back into the item.
            uiOverallExperienceItem = org.parceler.Parcels.unwrap(parcel);
        }

        // Null arguments leave feedbackItem null. restoreState must run with the newInstance
        // arguments before selectOption or submitFeedback.
        feedbackItem = uiOverallExperienceItem;
    }

    @Override
    public void selectOption(int checkedId) {
        // Read before the switch, so even the default branch needs feedbackItem set.
        String feedbackId = feedbackItem.getFeedbackId();
        // Score per button: awful 0, meh 1, good 2, great 3. The two low scores call
        // setNegativeResult and the two high ones setPositiveResult, and each then runs
        // updateCommentState.
        switch (checkedId) {
            case R.id.rb_awful:
                feedbackService.answerItem(feedbackId, 0);
                navigator.setNegativeResult();
                updateCommentState();
                break;
            case R.id.rb_meh:
                feedbackService.answerItem(feedbackId, 1);
                navigator.setNegativeResult();
                updateCommentState();
                break;
            case R.id.rb_good:
                feedbackService.answerItem(feedbackId, 2);
                navigator.setPositiveResult();
                updateCommentState();
                break;
            case R.id.rb_great:
                feedbackService.answerItem(feedbackId, 3);
                navigator.setPositiveResult();
                updateCommentState();
                break;
            // Any other id, such as -1 for an unchecked group, records nothing and shows an error
            // title with a prompt to rate the experience.
            default:
                navigator.showMessage(resources.getString(R.string.error_title), resources.getString(R.string.please_tell_us_about_experience));
        }
    }

    @Override
    public void submitFeedback(int checkedRadioId, String comment) {
        // Example: rb_good with the comment "slow" stores "slow" for the item's feedback id and
        // advances, while -1 only shows the error.
        switch (checkedRadioId) {
            case R.id.rb_awful:
            case R.id.rb_meh:
            case R.id.rb_good:
            case R.id.rb_great:
                String feedbackId = feedbackItem.getFeedbackId();
                // Only the comment text is sent here; the numeric rating goes out in selectOption.
                feedbackService.updateComment(feedbackId, comment);
                navigator.advance();
                break;
            default:
                navigator.showMessage(resources.getString(R.string.error_title), resources.getString(R.string.please_tell_us_about_experience));
        }
    }
}
