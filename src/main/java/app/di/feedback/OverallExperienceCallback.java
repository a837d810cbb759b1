package app.di.feedback;

/**
 * Overall Experience callback
 */

public interface OverallExperienceCallback {
  /**
   * Shows the comment field.
   */
  void showCommentField();
}
