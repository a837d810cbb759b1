/*
 * Decides whether a verification banner shows and which kind, and sends a verification message
 * when the banner action is used. updateBanner checks the local verified flag, then the
 * PhoneVerifier's needsVerification and isPhoneLocked, in that order. onVisibilityChanged sets the
 * flag and registers this object as completion listener, so a later onComplete reruns the same
 * choice. resendVerification uses the same check order to pick SMS or email. Outcomes are reported
 * through the parent DailyEventsView, and subscriptions go into the injected CompositeDisposable.
 */
package garvatia

import android.content.res.Resources
import app.dailyevents.DailyEventsView
import app.extensions.observeOnMainSingle
import app.ui.view.getColorCompat
import bannermodel.BannerModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import javax.inject.Inject
import phoneverify.PhoneVerifier
import phoneverify.PhoneVerifierImpl
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import io.reactivex.rxjava3.kotlin.addTo

class GarvaTiaPresenterImpl @Inject constructor(
    private val view: GarvaTiaUi,
    private val parentPresenter: DailyEventsView,
    private val verificationManager: PhoneVerifier,
    private val disposables: CompositeDisposable,
    private val resources: Resources
) : GarvaTiaPresenter,
    PhoneVerifierImpl.CompletionListener {

    /**
     * When true, the banner is hidden whatever the verifier reports. dismiss sets it, and
     * onVisibilityChanged sets it to the inverse of visibility.
     */
    private var verified: Boolean = false

    override fun onComplete() {
        updateBanner()
    }

    /**
     * The first matching branch wins. If both needsVerification and isPhoneLocked are true, the
     * phone banner is shown, not the email one.
     */
    private fun updateBanner() {
        when {
            verified -> view.hideBanner()
            verificationManager.needsVerification() -> view.showBanner(buildPhoneBanner())
            verificationManager.isPhoneLocked() -> view.showBanner(buildEmailBanner())
            else -> view.hideBanner()
        }
    }

    private fun buildPhoneBanner(): BannerModel {
        val iconId = R.drawable.ic_information_outlined
        val color = resources.getColorCompat(R.color.secondary)
        val content = resources.getString(R.string.phone_verification_message)
        val action = resources.getString(R.string.send_verification_text)

        // This differs from the email banner only in icon, color, strings and the final flag,
        // which is true here and false there.
        return BannerModel(iconId, color, content, action, true)
    }

    private fun buildEmailBanner(): BannerModel {
        val iconId = R.drawable.ic_exclamation_outlined
        val color = resources.getColorCompat(R.color.error)
        val content = resources.getString(R.string.email_verification_message)
        val action = resources.getString(R.string.send_verification_email)

        return BannerModel(iconId, color, content, action, false)
    }

    /**
     * With unchanged verifier state, this sends the kind matching the banner shown. When neither
     * check holds, nothing is sent.
     */
    override fun resendVerification() {
        when {
            verificationManager.needsVerification() -> resendSmsVerification()
            verificationManager.isPhoneLocked() -> resendEmailVerification()
        }
    }

    /**
     * The response string is ignored, and only success or failure picks the message resource.
     * Adding the observer to disposables lets it be cleared along with the other subscriptions
     * held there.
     */
    private fun resendEmailVerification() {
        verificationManager.resendVerificationCode()
            .observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<String>() {
                // Both messages go through the parent presenter.
                override fun onSuccess(response: String) {
                    val messageId = R.string.verify_email_send_success
                    parentPresenter.showSuccessMessage(resources.getString(messageId))
                }

                override fun onError(error: Throwable) {
                    val messageId = R.string.verify_email_send_failure
                    parentPresenter.showErrorMessage(resources.getString(messageId))
                }
            }).addTo(disposables)
    }

    /**
     * This mirrors resendEmailVerification but calls sendVerificationCode and uses the
     * text-message strings.
     */
    private fun resendSmsVerification() {
        verificationManager.sendVerificationCode()
            .observeOnMainSingle()
            .subscribeWith(object : DisposableSingleObserver<String>() {
                override fun onSuccess(response: String) {
                    val messageId = R.string.verify_text_send_success
                    parentPresenter.showSuccessMessage(resources.getString(messageId))
                }

                override fun onError(error: Throwable) {
                    val messageId = R.string.verify_text_send_failure
                    parentPresenter.showErrorMessage(resources.getString(messageId))
                }
            }).addTo(disposables)
    }

    /**
     * This unregisters the completion listener, so onComplete stops refreshing the banner until
     * onVisibilityChanged registers it again.
     */
    override fun attach() {
        verificationManager.removeCompletionListener(this)
    }

    /**
     * The flag only takes effect at the next onComplete, and onVisibilityChanged overwrites it.
     */
    override fun dismiss() {
        verified = true
        parentPresenter.scrollToTop()
    }

    /**
     * Example: visible=true gives verified=false, so the verifier checks decide. visible=false
     * gives verified=true, which hides the banner.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        verificationManager.addCompletionListener(this)
        verified = !visible
        updateBanner()
    }
}
