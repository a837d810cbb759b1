package app.di.popup_feedback;

import app.feedback.model.FeedbackItem;

import allalor.ActionView;

import java.util.List;

/**
 * View contract that MiriVanProviderFactory passes to MiriVanPresenter as its first
 * constructor argument.
 */
public interface FeedbackFactorsView extends ActionView {
  void showFactors(List<FeedbackItem> feedbackItems);

  void showToolbarTitle(String title);

  void close();

  void submitCurrentItem();

  void showItemPosition(int position);

  void showAdvanceButtonText(String text);

  void showAdvanceButton();

  void hideAdvanceButton();

  void setResult(int submitted);
}
