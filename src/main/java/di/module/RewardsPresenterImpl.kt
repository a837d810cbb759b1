/*
 * Presents one reward record. setData keeps the record, pushes three formatted strings to the
 * view, and then sets the claim or lock state depending on whether verification is still needed.
 * Verifier completion runs that state update again, and reward loading events switch the view to
 * loading or error. Attaching to the window registers this object with both managers and detaching
 * removes it, so their callbacks reach it only between the two.
 */
package di.module

import android.content.res.Resources
import app.model.timing.TimedRecord
import com.qualafen.pelteria.R
import phoneverify.PhoneVerifier
import phoneverify.PhoneVerifierImpl

class RewardsPresenterImpl(private val view: RewardsView,
                           private val parentPresenter: app.rewards.presenter.RewardsPresenter,
                           private val rewardsDataManager: app.rewards2.RewardsPresenter,
                           private val verificationManager: PhoneVerifier,
                           private val resources: Resources) :
        RewardsPresenter,
        PhoneVerifierImpl.CompletionListener,
        app.rewards2.RewardsPresenter.RewardsListener {

    /**
     * Only setData assigns this, so onClaimClicked and onComplete throw if they run before it.
     */
    private lateinit var data: TimedRecord

    /**
     * Only one control changes per call. With verification pending, an active record makes the
     * lock visible and leaves claim enablement untouched.
     */
    private fun updateVerificationUi() {
        if (verificationManager.needsVerification()) {
            view.setLockedVisible(data.isActive)
        } else {
            view.setClaimEnabled(data.isActive)
        }
    }

    override fun onComplete() {
        updateVerificationUi()
    }

    override fun onClaimClicked() {
        // Active records send their timestamp to the parent, and inactive ones dismiss instead.
        if (data.isActive) {
            parentPresenter.onPointsChanged(data.timestamp)
        } else {
            parentPresenter.onShortcutDismissed()
        }
    }

    override fun setData(data: TimedRecord) {
        this.data = data
        view.showRewards(
                couponString = resources.getString(R.string.reward_coupon_value, data.label),
                numPointsString = resources.getString(R.string.num_points, data.end.toString()),
                claimNowString = resources.getString(if (data.isActive) R.string.claim_now else R.string.locked)
        )
        updateVerificationUi()
    }

    override fun onRewardsStarted() {
        view.showLoading()
    }

    override fun onRewardsError(error: Throwable?, isFatal: Boolean) {
        view.showError()
    }

    override fun onRewardsFinished() {
        view.showError()
    }

    override fun onAttachedToWindow() {
        rewardsDataManager.addRewardsListener(this)
        verificationManager.addCompletionListener(this)
    }

    override fun onDetachedFromWindow() {
        rewardsDataManager.removeRewardsListener(this)
        verificationManager.removeCompletionListener(this)
    }
}
