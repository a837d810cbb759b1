/*
 * Display operations the presenter drives, each setting the visibility or content of one part of
 * the subsidy screen. The buttonText of displaySubsidyErrorState defaults to null, which produces
 * the error state without a retry button.
 */
package subsidy

import android.graphics.Bitmap
import android.text.SpannableString
import androidx.annotation.DrawableRes

interface SubsidyView {

    fun showShortcutCard()
    fun showStartDate(startOnDate: SpannableString)
    fun hideShortcutCard()
    fun displaySubsidyErrorState(@DrawableRes drawableId: Int, message: String, buttonText: String? = null)
    fun animateShortcutCard()
    fun hideStartDate()
    fun showVerificationPrompt()
    fun showQrCode(
        qrImage: Bitmap,
        barCode: String?,
        fromAccount: String?,
        topLabelTitle: String?,
        bottomLabelTitle: String?
    )

    fun showAccountSubsidy(accountSubsidy: String)
    fun hideVerificationPrompt()
    fun scrollToTop()
    fun hideLoading()
    fun showLoading()
}
