package allalor;

import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualafen.pelteria.R;

import dialogs.DialogUtils;
import progress.LoadingDialog;

/**
 * Base class of the app's screens: an AppCompatActivity that shows what its presenter asks for
 * through ActionView, the way BaseDialogFragment does for fragments. It holds at most one progress,
 * message and error dialog each, so a new one replaces the old instead of stacking. Each screen
 * injects itself and binds its own views.
 */
public abstract class BaseActivity extends AppCompatActivity implements ActionView {
    private LoadingDialog progressDialog;
    private Dialog messageDialog;
    private Dialog errorDialog;

    /**
     * A dialog that, when finishOnOk is true, closes the screen on OK and can't be cancelled.
     */
    private MaterialDialog buildDialog(String title, String message, boolean finishOnOk) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        if (title != null) {
            builder.title(title);
        }
        return builder
                .content(message)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(this, R.color.secondary))
                .onPositive((dialog, action) -> {
                    if (finishOnOk) {
                        close();
                    }
                })
                .cancelable(!finishOnOk)
                .canceledOnTouchOutside(false)
                .build();
    }

    private void showMessageDialog(String title, String message, boolean finishOnOk) {
        // Dismisses the previous message dialog before replacing the reference, otherwise it would
        // stay on screen unreachable.
        DialogUtils.dismiss(messageDialog);
        messageDialog = buildDialog(title, message, finishOnOk);
        show(messageDialog);
    }

    /**
     * show() can throw BadTokenException once the window is gone; that is logged instead of
     * crashing.
     */
    private void show(Dialog dialog) {
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException ex) {
            Log.e("cannot create dialog", String.valueOf(ex.getMessage()));
        }
    }

    public void close() {
        finish();
    }

    /** After starting the next screen: it slides in from the right, this one out to the left. */
    public void applyForwardTransition() {
        overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_leave_left);
    }

    /** After finish or going back: the previous screen slides in from the left. */
    public void applyBackTransition() {
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_leave_right);
    }

    /** Leaving this screen; the same slide as going back. */
    public void applyExitTransition() {
        applyBackTransition();
    }

    /** Leaving a pop-up screen: it fades out over the one below, as the coupon pop-ups do. */
    public void applyPopupExitTransition() {
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /** Run by the settings screens' finish(): the same slide as going back. */
    public void afterFinish() {
        applyBackTransition();
    }

    @Override
    public void showProgress() {
        // Repeated showProgress calls while a loader is visible are ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // The old dialog is dismissed here, not through hideProgress(): screens give that their
        // own meaning (the splash goes home on it).
        DialogUtils.dismiss(progressDialog);
        try {
            progressDialog = LoadingDialog.show(this);
        } catch (WindowManager.BadTokenException ex) {
            Log.e("cannot create dialog", String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.dismiss(progressDialog);
    }

    @Override
    public void showDetails(String title, String message) {
        showMessageDialog(title, message, false);
    }

    @Override
    public void showToggle(String message, boolean finishOnOk) {
        // Same replace-then-show rule as showShareDialog, with a fixed "oops" title.
        showMessageDialog(getString(R.string.oops), message, finishOnOk);
    }

    @Override
    public void showError(String message) {
        DialogUtils.dismiss(errorDialog);
        errorDialog = buildDialog(getString(R.string.oops), message, false);
        show(errorDialog);
    }

    @Override
    public void showMessage(String message) {
        showMessageDialog(null, message, false);
    }

    @Override
    public void showShareDialog(String title, String message, boolean finishOnOk) {
        showMessageDialog(title, message, finishOnOk);
    }

    /**
     * Dialogs are dismissed before super.onDestroy, while their window can still take the dismiss.
     */
    @Override
    protected void onDestroy() {
        DialogUtils.dismissAll(progressDialog, messageDialog, errorDialog);
        super.onDestroy();
    }
}
