package app.di.feedback;

import android.os.Bundle;

/**
 * MiriVanView
 * <p>
 * Actions of the popup feedback screens.
 * </p>
 */

public interface MiriVanView {
  /**
   * Restores the state from the saved instance bundle.
   */
  void restoreState(Bundle savedInstanceState);

  /**
   * Selects an option.
   *
   * @param value Selected option
   */
  void selectOption(int value);

  /**
   * Submits the checked rating and the comment.
   *
   * @param checkedRadioId Id of the checked rating button, or -1 when none is checked
   * @param comment        Comment
   */
  void submitFeedback(int checkedRadioId, String comment);
}
