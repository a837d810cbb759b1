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

  void showNote(String rating);

  void close();

  void showEmpty();

  void showItemPosition(int position);

  void showTitle(String title);

  void showLoading();

  void hideLoading();

  void setResult(int submitted);
}
