/*
 * Shows a completion card as a dialog: an image, a title and a text, plus a close icon.
 * newInstance wraps the model with Parceler into the arguments. onAttach injects the presenter,
 * onCreateView inflates and binds the views, and onViewCreated hands the whole argument Bundle to
 * presenter.loadCompletion. The presenter talks back through the CardMessage methods
 * showCompletion and close, and a tap on the close icon is forwarded to presenter.onCloseClicked.
 */
package com.qualafen.pelteria.ui.popup_feedback.completion_fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import completion.CardMessage;
import completion.CardRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion;

import dagger.android.support.AndroidSupportInjection;
import org.parceler.Parcels;

public class CompletionFeedbackDialogFragment extends DialogFragment implements CardMessage {
    public static final String TAG = "com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment";
    /**
     * Bundle key for the wrapped model, made from the canonical class name plus a suffix; the same
     * Bundle is passed unchanged to loadCompletion.
     */
    public static final String feedbackDataKey = CompletionFeedbackDialogFragment.class.getCanonicalName() + ".feedbackData";
    /**
     * Set by CompletionFeedbackDialogFragmentInjector when onAttach injects, and null before that.
     */
    CardRequest presenter;
    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;

    public static CompletionFeedbackDialogFragment newInstance(UiMiriVanCompletion feedbackData) {
        CompletionFeedbackDialogFragment fragment = new CompletionFeedbackDialogFragment();
        Bundle args = new Bundle();
        // Parcels.wrap turns the model into a Parcelable so it can be stored in the arguments
        // Bundle.
        args.putParcelable(feedbackDataKey, Parcels.wrap(feedbackData));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = layoutInflater.inflate(R.layout.fragment_completion_feedback, viewGroup, false);
        // Fills the three view fields and wires the close click; showCompletion relies on these
        // fields, so it must not run before this.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showCompletion(final int imageResId, final String title, final String description) {
        ivImage.setImageResource(imageResId);
        tvTitle.setText(title);
        tvContent.setText(description);
    }

    @Override
    public void close() {
        // Unlike dismiss, this does not throw once state has been saved; the dismissal commit may
        // be lost instead.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter can call showCompletion here with the views in
        // place.
        presenter.loadCompletion(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart: it is made screen-wide, with the height fitting the
        // content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so presenter is set before any later lifecycle
        // callback uses it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        presenter.onCloseClicked();
    }
}
