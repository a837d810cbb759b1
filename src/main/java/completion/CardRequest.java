package completion;

import android.os.Bundle;

/**
 * Presenter of CompletionFeedbackDialogFragment: picks what to show from the fragment's
 * arguments and closes the dialog.
 */
public interface CardRequest {

    void loadCompletion(Bundle arguments);

    void onCloseClicked();
}
