package dialogs;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Null-safe dismissal of dialogs and dialog fragments: a null or already hidden dialog is left
 * alone.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissAll(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            dismiss(dialog);
        }
    }

    public static void dismissIfShowing(Dialog dialog) {
        dismiss(dialog);
    }

    /**
     * A fragment that is not added has nothing to dismiss; state loss is allowed so this can run
     * after the host saved its state.
     */
    public static void dismissFragment(DialogFragment dialogFragment) {
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }
}
