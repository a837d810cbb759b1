/*
 * Runs the popup feedback sequence shown by MiriVanActivity. restoreState takes one of two paths.
 * With a request id it fetches feedback and waits for onFeedbackLoaded or onViewError; without one
 * it reads the sequence at once. loadSequence then gives all items to the view and shows the
 * current one. advance either moves to the next item or, on the last one, asks sequenceManager to
 * generate the feedback, and the StateListener callbacks onGenerateSuccess, onGenerateError and
 * onNoFeedback report back. The sequence field is shared by these steps, and dismiss detaches the
 * listeners registered with sequenceManager.
 */
package com.qualafen.pelteria.ui.popup_feedback;

import android.content.res.Resources;
import android.os.Bundle;

import com.qualafen.pelteria.R;

import app.password.validation.StringUtils;

import app.feedback.model.FeedbackItem;

import app.feedback.model.FeedbackItemsManager;

import allalor.BasePresenter;

import java.util.List;

import tracking2.AnalyticsTracker;

import error.ErrorMessageResolver;

import app.logging.RemoteLogger;

import app.mirivan.MiriVanContract;

import app.di.popup_feedback.FeedbackFactorsView;
import app.di.popup_feedback.MiriVanView;

public class MiriVanPresenter extends BasePresenter implements MiriVanView,
        MiriVanContract.StateListener,
        MiriVanContract.ViewListener {
    /**
     * Null until loadSequence runs, and it stays null if the manager has no sequence. advance,
     * showCurrentItem, updateAdvanceButton and trackCurrentScreen all need it set.
     */
    private FeedbackItemsManager sequence;
    private final MiriVanContract sequenceManager;
    private final FeedbackFactorsView view;
    private final Resources resources;
    /**
     * True only when the extras carried a request id that StringUtils.isEmpty does not report
     * empty; it is set in restoreState.
     */
    private boolean hasSavedRequest;
    private final AnalyticsTracker analytics;
    private final ErrorMessageResolver errorMapper;
    private final RemoteLogger logger;

    public MiriVanPresenter(final FeedbackFactorsView view,
                                  final ErrorMessageResolver errorMapper,
                                  final Resources resources,
                                  final MiriVanContract sequenceManager,
                                  final AnalyticsTracker analytics,
                                  final RemoteLogger logger) {
        super(view, errorMapper, resources);
        this.view = view;
        this.resources = resources;
        this.sequenceManager = sequenceManager;
        this.analytics = analytics;
        this.errorMapper = errorMapper;
        this.logger = logger;
        // Registered as soon as the presenter is built, and removed again in onBackRequested or
        // dismiss.
        sequenceManager.addStateListener(this);
    }

    @Override
    public void restoreState(final Bundle extras) {
        view.showToolbarTitle(resources.getString(R.string.rate_last_visit));
        String requestId = null;
        // Null extras leave requestId null, which takes the path without a saved request.
        if (extras != null) {
            requestId = extras.getString(MiriVanActivity.EXTRA_REQUEST_ID);
        }
        hasSavedRequest = !StringUtils.isEmpty(requestId);
        // With a request id, the view listener is added before the fetch starts, so its outcome
        // can reach onFeedbackLoaded or onViewError. Without one, the sequence the manager already
        // holds is shown straight away.
        if (hasSavedRequest) {
            showProgress();
            sequenceManager.addViewListener(this);
            sequenceManager.fetchFeedback(requestId);
        } else {
            loadSequence();
        }
        // Runs on both paths after the request or load has begun; dismiss sets loading back to
        // false.
        sequenceManager.setLoading(true);
    }

    @Override
    public void onAdvanceClicked() {
        view.submitCurrentItem();
    }

    @Override
    public void setNegativeResult() {
        // Codes 42 and 41 are passed unchanged to the view's setResult; onBackRequested uses 0.
        view.setResult(42);
    }

    @Override
    public void setPositiveResult() {
        view.setResult(41);
    }

    @Override
    public void advance() {
        // With three items, advancing from the first or second moves the pager to the index
        // returned by sequence.advance and refreshes the button and tracking. On the third,
        // progress shows while the feedback is generated.
        if (sequence.isLastItem()) {
            showProgress();
            sequenceManager.generateFeedback();
        } else {
            view.showItemPosition(sequence.advance());
            showCurrentItem();
        }
    }

    @Override
    public void onBackRequested() {
        // The state listener is removed before generating, so no generation callback reaches this
        // presenter, and the screen closes at once with result 0.
        sequenceManager.removeStateListener(this);
        sequenceManager.generateFeedback();
        view.setResult(0);
        view.close();
    }

    @Override
    public void dismiss() {
        // Also removes the view listener, which is added only when a request id was fetched.
        sequenceManager.setLoading(false);
        sequenceManager.removeStateListener(this);
        sequenceManager.removeViewListener(this);
    }

    @Override
    public void onFeedbackLoaded() {
        // The fetch succeeded, so progress is hidden and the sequence now held by the manager is
        // shown.
        hideProgress();
        loadSequence();
    }

    private void loadSequence() {
        sequence = sequenceManager.getFeedbackSequence();
        if (sequence != null) {
            final List<FeedbackItem> items = sequence.getItems();
            view.showFactors(items);
            showCurrentItem();
        } else {
            // With no sequence, a warning is logged remotely and the view shows a generic error
            // through showToggle; no pages are built.
            logger.logWarn("popup_feedback_sequence_null", new Throwable("Popup feedback sequence should not be null"));
            view.showToggle(resources.getString(R.string.something_went_wrong), true);
        }
    }

    private void showCurrentItem() {
        // The current feedback id is updated first, so the button label and the screen event below
        // both read the new current item.
        sequence.updateCurrentFeedbackId();
        updateAdvanceButton();
        trackCurrentScreen();
    }

    @Override
    public void onGenerateError(Throwable error) {
        hideProgress();
        // The user-facing text comes from errorMapper; the screen is not closed.
        view.showError(errorMapper.toUserMessage(error));
    }

    @Override
    public void onNoFeedback() {
        hideProgress();
        view.showToggle(resources.getString(R.string.something_went_wrong), true);
    }

    @Override
    public void onGenerateSuccess() {
        hideProgress();
        // Generation finished, so the screen closes.
        view.close();
    }

    @Override
    public void onViewError(Throwable error) {
        // A failed fetch still falls back to whatever sequence the manager holds. If that is null,
        // loadSequence shows its error message.
        hideProgress();
        loadSequence();
    }

    /**
     * Closes without generating feedback or setting a result, unlike onBackRequested.
     */
    public void onCloseRequested() {
        view.close();
    }

    @Override
    public void showMessage(String title, String message) {
        view.showDetails(title, message);
    }

    private void updateAdvanceButton() {
        // When isCurrentCommentEnabled is true, the label is R.string.submit on the last item and
        // R.string.next otherwise. Otherwise the button is hidden.
        if (sequence.isCurrentCommentEnabled()) {
            view.showAdvanceButtonText(resources.getString(sequence.isLastItem() ? R.string.submit : R.string.next));
            view.showAdvanceButton();
        } else {
            view.hideAdvanceButton();
        }
    }

    private void trackCurrentScreen() {
        final FeedbackItem currentItem = sequence.getCurrentItem();
        // Type codes match those in MiriVanActivity.showFactors. Any other value sends no
        // screen event.
        final int feedbackItemType = currentItem.getFeedbackItemType();
        // 0: rate order item, 1: overall experience, 2: feedback factors
        switch (feedbackItemType) {
            case 0:
                // Each screen name is a format string filled with the current item's feedback id.
                analytics.trackScreen(resources.getString(R.string.analytics_screen_feedback_ratings, currentItem.getFeedbackId()));
                break;
            case 1:
                analytics.trackScreen(resources.getString(R.string.analytics_screen_feedback_experience, currentItem.getFeedbackId()));
                break;
            case 2:
                analytics.trackScreen(resources.getString(R.string.analytics_screen_feedback_factors, currentItem.getFeedbackId()));
                break;
            default:
                break;
        }
    }
}
