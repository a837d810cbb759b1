package completion;

/**
 * What the completion presenter asks of CompletionFeedbackDialogFragment.
 */
public interface CardMessage {

    void showCompletion(int imageResId, String title, String description);

    void close();
}
