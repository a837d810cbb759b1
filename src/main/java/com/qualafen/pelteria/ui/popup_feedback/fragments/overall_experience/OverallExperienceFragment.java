/*
 * A feedback popup screen that asks for an overall rating from four radio buttons plus an optional
 * comment. newInstance stores the item in the arguments, onAttach injects the presenter, and
 * onViewCreated hands the arguments to that presenter. Each newly checked button goes to
 * presenter.selectOption. submitFeedback sends the checked id and the typed comment.
 * showCommentField reveals the comment box and its character counter. Focusing the comment box
 * scrolls the page to the bottom after a short delay.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment;
import com.qualafen.pelteria.ui.popup_feedback.model.UiOverallExperienceItem;

import overallexperience.OverallExperienceActions;
import app.di.feedback.OverallExperienceCallback;

public class OverallExperienceFragment extends AbsMiriVanFragment
  implements OverallExperienceCallback {

  /**
   * Bundle key built from the class name; the presenter reads the item back under this same key.
   */
  protected static final String EXTRA_ITEM = OverallExperienceFragment.class.getCanonicalName() + ".overallExperience";

  @BindView(R.id.rg_ratings_options) RadioGroup rgRatingsOptions;
  @BindView(R.id.scroll_view) ScrollView scrollView;

  /**
   * Assigned by OverallExperienceFragmentInjector through its package-private access.
   */
  OverallExperienceActions presenter;

  public static OverallExperienceFragment newInstance(UiOverallExperienceItem uiOverallExperienceItem) {
    OverallExperienceFragment fragment = new OverallExperienceFragment();

    Bundle bundle = new Bundle();
    // The item is wrapped with Parcels.wrap here, and restoreState unwraps it with Parcels.unwrap.
    bundle.putParcelable(EXTRA_ITEM, org.parceler.Parcels.wrap(uiOverallExperienceItem));
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * Both the button losing its check and the one gaining it fire this method. Only the checked
   * event reaches the presenter, so switching from meh to good counts once.
   */
  @OnCheckedChanged({ R.id.rb_awful, R.id.rb_meh, R.id.rb_good, R.id.rb_great })
  public void radioButtonCheckChanged(CompoundButton radioButton, boolean isChecked) {
    if (isChecked) {
      presenter.selectOption(radioButton.getId());
    }
  }

  @Override
  public void submitFeedback() {
    // getCheckedRadioButtonId returns -1 when nothing is checked, and the presenter treats that as
    // an error.
    int checkedRadioId = rgRatingsOptions.getCheckedRadioButtonId();
    presenter.submitFeedback(checkedRadioId, etFeedback.getText().toString());
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so the presenter is in place for every later lifecycle
    // step.
    dagger.android.support.AndroidSupportInjection.inject(this);

    super.onAttach(context);
  }

  @Override public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container,
                                     Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_overall_experience, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Despite their names, the lambda receives the focused view and its new focus state.
    etFeedback.setOnFocusChangeListener((buttonView, isChecked) -> onFeedbackFocusChanged(buttonView, isChecked));

    // This restores the item from the newInstance arguments. Both selectOption and submitFeedback
    // depend on it.
    presenter.restoreState(getArguments());
  }

  private void onFeedbackFocusChanged(View buttonView, boolean isChecked) {
    if (isChecked) {
      // Scrolls only when focus is gained, 300 ms later. A new Handler attaches to the calling
      // thread's looper, which here is the main thread's.
      new Handler().postDelayed(this::scrollToBottom, 300);
    }
  }

  private void scrollToBottom() {
    // Uses the ScrollView's own bottom coordinate as the scroll target.
    scrollView.scrollTo(0, scrollView.getBottom());
  }

  @Override
  public void showCommentField() {
    tvCharacters.setVisibility(View.VISIBLE);
    etFeedback.setVisibility(View.VISIBLE);
  }
}
