/*
 * Gives a fragment the dialogs that ActionView needs: a single reusable message dialog built on
 * demand with Material Dialogs, and a loading dialog. Each show call dismisses the previous
 * message dialog before building a new one, and onDestroy dismisses whatever dialogs are still
 * held. A dialog with finishOnOk set can't be cancelled and calls presenter.close() on OK, so
 * presenter has to be assigned before such a dialog is shown.
 */
package allalor

import android.app.Dialog
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.qualafen.pelteria.R
import dialogs.DialogUtils
import progress.LoadingDialog

abstract class BaseDialogFragment : Fragment(), ActionView {
    private var progressDialog: LoadingDialog? = null
    private var messageDialog: Dialog? = null
    private var errorDialog: Dialog? = null

    @JvmField
    var presenter: BaseView? = null

    /**
     * Returns null when the fragment has no context, so callers skip showing. The title must be
     * non-null because of the assertion, which is why showMessage passes an empty string instead.
     */
    private fun buildDialog(title: String?, message: String, finishOnOk: Boolean): MaterialDialog? {
        val context = context

        if(context != null) {
            return MaterialDialog.Builder(context)
                .title(title!!)
                .content(message)
                .positiveText(R.string.ok)
                .positiveColor(ContextCompat.getColor(context, R.color.secondary))
                .onPositive { dialog, action ->
                    if (finishOnOk) {
                        // Runs only for finishing dialogs. The cancelable(!finishOnOk) setting
                        // below means back can't dismiss them, so OK is the only way out.
                        presenter!!.close()
                    }
                }
                .cancelable(!finishOnOk)
                .canceledOnTouchOutside(false)
                .build()
        }

        return null
    }

    override fun showShareDialog(title: String, message: String, finishOnOk: Boolean) {
        DialogUtils.dismiss(messageDialog)
        messageDialog = buildDialog(title, message, finishOnOk)

        if(messageDialog != null) {
            // show() can throw BadTokenException when the window token is no longer valid. The
            // exception is logged, and the dialog stays in the field unshown.
            try {
                messageDialog!!.show()
            } catch (ex: WindowManager.BadTokenException) {
                Log.e("cannot create dialog", ex.message!!)
            }
        }
    }

    protected open fun createProgressDialog(): LoadingDialog {
        return LoadingDialog.show(activity)
    }

    protected fun showLoader() {
        if (activity == null) {
            return
        }
        // A loader that is already showing is reused, so repeated showProgress calls open only one
        // dialog. A dismissed loader is cleared and then replaced.
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }

        hideProgress()
        try {
            progressDialog = createProgressDialog()
        } catch (ex: WindowManager.BadTokenException) {
            Log.e("cannot create dialog", ex.message!!)
        }
    }

    override fun hideProgress() {
        DialogUtils.dismiss(progressDialog)
    }

    override fun showProgress() {
        showLoader()
    }

    override fun onDestroy() {
        DialogUtils.dismissAll(progressDialog, messageDialog, errorDialog)
        super.onDestroy()
    }

    override fun showToggle(message: String, finishOnOk: Boolean) {
        DialogUtils.dismiss(messageDialog)
        messageDialog = buildDialog(getString(R.string.oops), message, finishOnOk)

        if(messageDialog != null) {
            try {
                messageDialog!!.show()
            } catch (ex: WindowManager.BadTokenException) {
                Log.e("cannot create dialog", ex.message!!)
            }
        }
    }

    override fun showError(message: String) {
        showToggle(message, false)
    }

    // A titled message, and an untitled one, in the same message dialog as showShareDialog.
    override fun showDetails(title: String, message: String) {
        showShareDialog(title, message, false)
    }

    override fun showMessage(message: String) {
        showShareDialog("", message, false)
    }
}
