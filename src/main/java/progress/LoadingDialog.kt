package progress

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar

/**
 * A progress dialog: a spinner over the screen that the user cannot dismiss; the caller hides it.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        /**
         * Builds and shows the dialog on the given activity's window.
         */
        @JvmStatic
        fun show(activity: Activity?): LoadingDialog {
            val dialog = LoadingDialog(checkNotNull(activity))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            return dialog
        }
    }
}
