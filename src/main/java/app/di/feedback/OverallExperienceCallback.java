package app.di.feedback;

/**
 * Overall Experience callback
 */

public interface OverallExperienceCallback {
  /**
   * Called when the popup is dismissed.
   */
  void onDismiss();
}
