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
   * Shows the star rating and the comment.
   *
   * @param number  Current count of stars
   * @param comment Comment
   */
  void showRating(int number, String comment);
}
