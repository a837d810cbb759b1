/*
 * A feedback step that lists selectable review options in a RecyclerView, with a title and the
 * inherited comment field. onAttach injects the presenter and adapter provider, then builds the
 * adapter. onViewCreated attaches the adapter and hands the arguments to presenter.restoreItem.
 * The presenter then drives the screen through showTitle, showReviewOptions, refreshItem and
 * requestCommentFocus. submitFeedback sends the comment text to presenter.submit, and onDestroy
 * calls presenter.dismissFeedback.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import feedbackfactors.FeedbackFactorsPresenterInterface;
import feedbackfactors.FeedbackFactorsViewInterface;

import butterknife.BindView;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment;
import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.models.UiReviewOption;
import com.qualafen.pelteria.ui.popup_feedback.model.UiFeedbackFactorsItem;

import dagger.android.support.AndroidSupportInjection;
import feedback.ReviewOptionAdapter;
import feedback2.ReviewOptionLayoutSubcomponent;

import java.util.List;

import org.parceler.Parcels;
import javax.inject.Provider;

public class FeedbackFactorsFragment extends AbsMiriVanFragment implements FeedbackFactorsViewInterface {

    /**
     * Key under which newInstance stores the wrapped item; FeedbackFactorsPresenter.restoreItem
     * reads it back.
     */
    protected static final String feedbackFactorKey = FeedbackFactorsFragment.class.getCanonicalName() + ".feedbackFactor";
    FeedbackFactorsPresenterInterface presenter;
    /**
     * Each get() supplies a new builder, used once in onAttach to build the adapter.
     */
    Provider<ReviewOptionLayoutSubcomponent.Builder> adapterProvider;
    private ReviewOptionAdapter adapter;

    @BindView(R.id.rv_rate_options)
    RecyclerView recyclerView;
    @BindView(R.id.tv_feedback_factors_title)
    TextView tvFeedbackFactorsTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    public static FeedbackFactorsFragment newInstance(UiFeedbackFactorsItem item) {

        Bundle args = new Bundle();
        args.putParcelable(feedbackFactorKey, Parcels.wrap(item));
        FeedbackFactorsFragment fragment = new FeedbackFactorsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        // Must follow injection, because adapterProvider is null until
        // AndroidSupportInjection.inject has run.
        adapter = new ReviewOptionAdapter(context, adapterProvider.get());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return layoutInflater.inflate(R.layout.fragment_feedback_factors, container, false);
    }

    @Override
    public void onDestroy() {
        // Lets the presenter unregister its service callback, so the service stops calling back
        // after the fragment is gone.
        presenter.dismissFeedback();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) throws NullPointerException {
        super.onViewCreated(view, savedInstanceState);
        // Comes after super.onViewCreated because the base class does the ButterKnife binding that
        // sets recyclerView, scrollView and the title field.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        etFeedback.setOnFocusChangeListener(this::onCommentFocusChanged);

        // Done last, so the adapter and views exist when the presenter calls showTitle and
        // showReviewOptions.
        presenter.restoreItem(getArguments());
    }

    @Override
    public void showTitle(String title) {
        tvFeedbackFactorsTitle.setText(title);
    }

    @Override
    public void showReviewOptions(List<UiReviewOption> reviewOptions) {
        adapter.setItems(reviewOptions);
    }

    @Override
    public void requestCommentFocus() {
        // Posting waits until the queued UI work has run, so focus and the keyboard are requested
        // on a view that is already attached.
        etFeedback.post(this::focusCommentField);
    }

    @Override
    public void refreshItem(int position) {
        // Redraws only the row at that index; the presenter has already changed that item's
        // selected flag in place.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void submitFeedback() {
        String feedbackText;

        // A null field or text is sent as null, and the presenter's StringUtils.isEmpty check
        // treats it as an empty comment.
        if (etFeedback != null && etFeedback.getText() != null) {
            feedbackText = etFeedback.getText().toString();
        } else {
            feedbackText = null;
        }

        presenter.submit(feedbackText);
    }

    private void onCommentFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // The scroll runs 300 ms after the comment field gains focus, not at once; new
            // Handler() uses the main thread's looper here because focus callbacks run there.
            new Handler().postDelayed(this::scrollToBottom, 300);
        }
    }

    private void scrollToBottom() {
        // getBottom is the scroll view's bottom edge in its parent, which is enough to scroll the
        // content to its end.
        scrollView.scrollTo(0, scrollView.getBottom());
    }

    private void focusCommentField() {
        // Focus must be taken before showSoftInput; SHOW_IMPLICIT asks for the keyboard without
        // forcing it.
        etFeedback.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(etFeedback, InputMethodManager.SHOW_IMPLICIT);
    }
}
