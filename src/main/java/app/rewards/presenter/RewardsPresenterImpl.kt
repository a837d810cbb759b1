/*
 * Drives the rewards page inside a discounts pager. loadRewards registers this object as points,
 * rewards and phone-verification listener, starts a points load and subscribes to two page streams
 * from the parent presenter. Points results flow into onPointsLoaded, which maps them into levels,
 * shows progress toward the next level and picks an empty-state title, while reward errors and
 * finished redemptions reload points. A claim takes two calls in order: onPointsChanged stores the
 * chosen level and opens the dialog, then onClaimConfirmed tracks and redeems it. pause removes
 * the three listeners, but the stream subscriptions stay in the shared CompositeDisposable.
 */
package app.rewards.presenter

import android.content.res.Resources
import app.common.pair.AnalyticsEvent
import app.di.discounts.DiscountsPagerPresenter
import app.extensions.observeOnMainObservable
import app.logging.RemoteLogger
import app.model.timing.TimedRecord
import app.order.session.SessionManager
import app.rewards2.RewardsPresenter as RewardsDataManager
import rewards2.RewardsLevelMapper
import app.shortcuts.ShortcutActions
import app.sharedpreferences.SharedPreferencesManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse
import discount.UiDiscountPageItem
import error.ErrorMessageResolver
import phoneverify.PhoneVerifier
import phoneverify.PhoneVerifierImpl
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.core.Observer
import java.util.UUID
import java.util.concurrent.TimeUnit

class RewardsPresenterImpl(private val view: RewardsView,
        private val parentPresenter: DiscountsPagerPresenter,
        private val resources: Resources,
        private val rewardsDataManager: RewardsDataManager,
        private val accountManager: SessionManager,
        private val verificationManager: PhoneVerifier,
        private val trackingManager: AnalyticsTracker,
        private val errorMessageManager: ErrorMessageResolver,
        private val rewardsMapper: RewardsLevelMapper,
        private val appShortcutManager: ShortcutActions,
        private val preferencesManager: SharedPreferencesManager,
        private val disposables: CompositeDisposable,
        private val pelteriaLogger: RemoteLogger) : RewardsPresenter, RewardsDataManager.PointsListener,
        RewardsDataManager.RewardsListener, PhoneVerifierImpl.CompletionListener {
    /**
     * Levels from the last points response. Each load swaps in a new list rather than refilling
     * this one, and trackSelectedClaim searches it.
     */
    private var rewardLevels: MutableList<TimedRecord> = ArrayList()
    private var points: Int = 0
    /**
     * Key of the level chosen for claiming, set by onPointsChanged and -1 until then. It is
     * compared with TimedRecord.timestamp and passed to redeemReward.
     */
    private var selectedLevel = -1L
    /**
     * Limits the join dialog to one showing per presenter instance, since nothing resets it.
     */
    private var popupShown: Boolean = false

    private fun trackSelectedClaim() {
        // Sends one Claim event for each stored level whose timestamp equals selectedLevel,
        // labelled with that level's start. No match sends nothing, and duplicate timestamps send
        // several events.
        rewardLevels
                .filter { it.timestamp == selectedLevel }
                .forEach {
                    trackingManager.broadcastScreenEvent(
                            "Rewards",
                            "Claim",
                            it.start.toString())
                }
    }

    private fun updateVerificationView() {
        // While verification is still needed the progress view is hidden; otherwise only its
        // animation is stopped, ending the animation started in loadRewards.
        if (verificationManager.needsVerification()) {
            view.hideProgress()
        } else {
            view.stopProgressAnimation()
        }
    }

    private fun updateShortcutView() {
        // Called after each points load and on resume, so the button follows current pin support.
        if (appShortcutManager.canPinRewards()) {
            view.showAddShortcut()
        } else {
            view.hideAddShortcut()
        }
    }

    /**
     * Reselecting the rewards page scrolls it to the top. Errors go to the remote logger, and the
     * subscription is held by the shared disposables.
     */
    private fun subscribeToNavigationReselection() {
        parentPresenter.observeRedirects()
                .observeOnMainObservable()
                .subscribe(object : Observer<UiDiscountPageItem.DiscountPageType> {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {
                        pelteriaLogger.logError(
                                "rx_java_error",
                                e,
                                AnalyticsEvent("observable_name", "discount_navigation_item_reselection_stream"),
                                AnalyticsEvent("scene_name", "rewards"))
                    }

                    override fun onNext(pageType: UiDiscountPageItem.DiscountPageType) {
                        if (pageType == UiDiscountPageItem.DiscountPageType.REWARDS) {
                            view.scrollToTop()
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
    }

    private fun subscribeToNavigationDebounced() {
        parentPresenter
                .observeSelectedPage()
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOnMainObservable()
                .subscribe(object : Observer<UiDiscountPageItem.DiscountPageType> {
                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onNext(type: UiDiscountPageItem.DiscountPageType) {
                        if (type == UiDiscountPageItem.DiscountPageType.REWARDS) {
                            // Users with an active order never see the join dialog.
                            if (!accountManager.hasActiveOrder()) {
                                if (!popupShown) {
                                    view.showJoinRewardsDialog()
                                    popupShown = true
                                }
                            }

                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
    }

    /**
     * Phone-verification completion, which recomputes the progress view for the new verification
     * state.
     */
    override fun onComplete() {
        updateVerificationView()
    }

    override fun onLearnMoreClicked() {
        parentPresenter.navigateBack()
    }

    override fun onNoThanksClicked() {
        preferencesManager.setDidDisplayNoThankRewardsShortcut()
        view.attachShortcutBanner()
        pelteriaLogger.logInfoMessage(
                "rewards_shortcut",
                AnalyticsEvent("rewards_shortcut_response", "decline_shortcut_clicked"))
    }

    override fun onDialogDismissed() {
        view.hideRewardsLoading()
    }

    /**
     * First half of a claim: the argument becomes the level key that onClaimConfirmed later
     * redeems.
     */
    override fun onPointsChanged(points: Long) {
        selectedLevel = points
        view.showClaimDialog()
    }

    override fun onBannerError(message: String) {
        parentPresenter.showErrorMessage(message)
    }

    override fun onRewardsStarted() {
    }

    override fun loadRewards() {
        view.startProgressAnimation()
        // Listeners are registered before loadPoints(true) so that its callbacks reach this
        // presenter. Each call also adds two more stream subscriptions to the disposables.
        rewardsDataManager.addPointsListener(this)
        rewardsDataManager.addRewardsListener(this)
        view.showRewardsLoading()
        rewardsDataManager.loadPoints(true)
        verificationManager.addCompletionListener(this)
        subscribeToNavigationReselection()
        subscribeToNavigationDebounced()
    }

    override fun onPointsError(throwable: Throwable?, silent: Boolean) {
        view.hideRewardsLoading()
        // A silent failure only hides loading and leaves the current content on screen. Otherwise
        // the retry empty state appears, and onEmptyContentClicked reloads from it.
        if (!silent) {
            view.showEmptyContent(
                    R.drawable.img_sad_plate,
                    resources.getString(R.string.unable_to_load),
                    resources.getString(R.string.try_again))
        }

    }

    override fun onErrorRetry() {
        view.showRewardsLoading()
    }

    override fun refresh() {
        rewardsDataManager.loadPoints(true)
    }

    override fun onPointsLoaded(pointsResponse: PointsResponse) {
        view.hideRewardsLoading()
        // The old list is cleared before the field is pointed at the mapper's new list.
        rewardLevels.clear()
        points = pointsResponse.points

        //Map the levels and store a reference
        rewardLevels = rewardsMapper.mapLevels(points, pointsResponse)

        //Show the progress
        val next = rewardsDataManager.getNextLevelPoints()
        view.showProgress(points, next) //Use the stored points

        //Show the levels
        view.showRewards(rewardLevels)

        //Update empty state
        val remainingPoints = next - points
        // The metric carries the points still needed for the next level.
        trackingManager.broadcastMetric(
                "Rewards",
                "Points Remaining",
                remainingPoints.toLong())

        // Example: a next level at 500 with 350 points gives remainingPoints 150, so the title is
        // "150 " plus the plural form the locale picks for 150, shown over needed_to_unlock. At 0
        // or below, the congratulation title shows instead.
        if (remainingPoints > 0) {
            (remainingPoints.toString() + " " + resources.getQuantityString(
                    R.plurals.points,
                    remainingPoints)).also {
                view.showEmptyTitle(
                        it,
                        resources.getString(R.string.needed_to_unlock))
            }
        } else {
            view.showEmptyTitle(
                    resources.getString(R.string.way_to_go),
                    resources.getString(R.string.now_claim_points))
        }

        // Runs after every successful load so the shortcut button and progress state match the new
        // data.
        updateShortcutView()
        updateVerificationView()
    }

    override fun onVerificationRequested() {
        // Reloads points and shows the joined message through the parent.
        rewardsDataManager.loadPoints(true)
        parentPresenter.showInfoMessage(resources
                .getString(R.string.popups_rewards_joined))
    }

    override fun onRewardsError(throwable: Throwable?, silent: Boolean) {
        view.hideRewardsLoading()
        // A reload follows even a failed redemption so the levels are fetched again. The message
        // is resolved from the throwable only when the error is not silent.
        rewardsDataManager.loadPoints(true)
        if (!silent) {
            parentPresenter.showErrorMessage(errorMessageManager.toUserMessage(throwable))
        }
    }

    override fun onRewardsFinished() {
        // After a completed redemption, points are reloaded and the parent switches to coupons.
        view.hideRewardsLoading()
        rewardsDataManager.loadPoints(true)
        parentPresenter.showCoupons()
    }

    override fun onEmptyContentClicked() {
        view.showRewardsLoading()
        view.hideEmptyContent()
        rewardsDataManager.loadPoints(true)
    }

    override fun onClaimConfirmed() {
        // Second half of a claim. Each confirmation sends a fresh random UUID along with the
        // stored level key.
        view.showRewardsLoading()
        trackSelectedClaim()
        rewardsDataManager.redeemReward(
                selectedLevel, UUID.randomUUID().toString()
        )
    }

    override fun onAddShortcutClicked() {
        pelteriaLogger.logInfoMessage(
                "rewards_shortcut",
                AnalyticsEvent("rewards_shortcut_response", "add_shortcut_clicked"))
        appShortcutManager.pinRewardsShortcut()
    }

    override fun onShortcutDismissed() {
        parentPresenter.showErrorMessage(
                resources.getString(R.string.not_enough_points)
        )
    }

    override fun resume() {
        // Pin support can change while the page is paused, so the shortcut view is recomputed.
        updateShortcutView()
    }

    override fun pause() {
        // Undoes the three listener registrations made in loadRewards. The navigation
        // subscriptions are not disposed here.
        rewardsDataManager.removePointsListener(this)
        rewardsDataManager.removeRewardsListener(this)
        verificationManager.removeCompletionListener(this)
    }

    override fun onBannerClicked(message: String) {
        parentPresenter.showInfoMessage(message)
    }

    companion object
}
