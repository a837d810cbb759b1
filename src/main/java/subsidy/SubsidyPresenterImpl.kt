/*
 * Drives the subsidy screen by registering as a listener on the subsidy manager, asking it to
 * fetch, and turning the onState, onLoaded and onError callbacks into SubsidyView calls. The last
 * rendered HighlightedText is kept in currentSubsidy. That value decides whether a loading
 * indicator or an error screen appears and whether a new state needs rendering. A state is shown
 * either as account text or as a QR bitmap built from its hint, together with a start date and a
 * verification prompt. Calls are expected in the order load, start, stop; stop unregisters the
 * listener and clears the shared disposables, including the page-reselection subscription made in
 * load.
 */
package subsidy

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observer
import app.analytics2.EcommerceAnalytics
import android.content.res.Resources
import android.graphics.Color
import com.google.zxing.EncodeHintType
import com.qualafen.pelteria.R
import discount.UiDiscountPageItem.DiscountPageType
import app.di.discounts.DiscountsPagerPresenter
import javax.inject.Inject
import app.common.pair.AnalyticsEvent
import app.logging.RemoteLogger
import phoneverify.PhoneVerifier
import app.sharedpreferences.SharedPreferencesManager
import net.glxn.qrgen.android.QRCode
import app.extensions.observeOnMainObservable
import app.shortcuts.ShortcutActions
import app.subsidy.SubsidyPresenter as SubsidyManager
import app.subsidy.SubsidyPresenterImpl as SubsidyManagerImpl
import app.highlight.HighlightedText
import app.user.UserRepository

class SubsidyPresenterImpl @Inject constructor(
    private val view: SubsidyView,
    private val parentPresenter: DiscountsPagerPresenter,
    private val resources: Resources,
    private val subsidyManager: SubsidyManager,
    private val userManager: UserRepository,
    private val verificationManager: PhoneVerifier,
    private val appShortcutManager: ShortcutActions,
    private val preferencesManager: SharedPreferencesManager,
    private val disposables: CompositeDisposable,
    private val pelteriaLogger: RemoteLogger,
    private val firebaseAnalyticsManager: EcommerceAnalytics
) : SubsidyPresenter, SubsidyManagerImpl.SubsidyListener {

    /**
     * Last state rendered. It stays null until a state arrives, and while null it makes load show
     * the progress view and lets onError show the error screen.
     */
    private var currentSubsidy: HighlightedText? = null

    override fun start() {
        updateShortcutVisibility()
    }

    /**
     * Uses clear rather than dispose, so the same composite accepts new subscriptions on a later
     * load.
     */
    override fun stop() {
        subsidyManager.removeListener(this)
        disposables.clear()
    }

    /**
     * Registers first so fetch results are delivered, renders any cached state immediately, then
     * fetches.
     */
    override fun load() {
        subsidyManager.addListener(this)
        val state = subsidyManager.getState()
        currentSubsidy = state
        state?.let {
            showSubsidy(it)
        }
        handleLoading(false)
        observePageReselection()
    }

    /**
     * Passing true keeps the progress view hidden, because the swipe gesture shows its own
     * spinner. When the phone is locked, the user is fetched as well.
     */
    override fun refresh() {
        handleLoading(true)
        if (verificationManager.isPhoneLocked())
            userManager
                    .fetchUser()
                    .subscribe().addTo(disposables)
    }

    /**
     * Pins the shortcut and logs the response. Card visibility is not changed here.
     */
    override fun addShortcut() {
        appShortcutManager.pinSubsidyShortcut()
        pelteriaLogger.logInfoMessage(
            "discounts_shortcut",
            AnalyticsEvent(PARAM_NAME_SHORTCUT_RESPONSE, PARAM_NAME_ADD_SHORTCUT_CLICK)
        )
    }

    override fun onBannerClicked(message: String) {
        parentPresenter.showInfoMessage(message)
    }

    override fun onBannerError(message: String) {
        parentPresenter.showErrorMessage(message)
    }

    /**
     * Loading ends on every state, but the view is redrawn only when the state differs by equals
     * from the one already shown. Shortcut visibility is re-evaluated each time.
     */
    override fun onState(subsidy: HighlightedText) {
        view.hideLoading()
        if (subsidy != currentSubsidy) {
            currentSubsidy = subsidy
            showSubsidy(subsidy)
        }
        updateShortcutVisibility()
    }

    /**
     * Shown when loading finished with no subsidy, so no retry button is passed.
     */
    override fun onLoaded() {
        view.hideLoading()
        view.displaySubsidyErrorState(
            drawableId = R.drawable.img_sad_plate,
            message = resources.getString(R.string.no_subsidy_available)
        )
    }

    /**
     * Records the decline in preferences before animating the card away, then logs it.
     */
    override fun declineShortcut() {
        preferencesManager.setDidDisplayNoThankSubsidyShortcut()
        view.animateShortcutCard()
        pelteriaLogger.logInfoMessage(
            "discounts_shortcut",
            AnalyticsEvent(PARAM_NAME_SHORTCUT_RESPONSE, PARAM_NAME_DECLINE_SHORTCUT_CLICK)
        )
    }

    /**
     * A failure replaces the screen with a retry error only when it was not a refresh and nothing
     * is shown yet. Otherwise the existing content stays and only the spinner stops.
     */
    override fun onError(refresh: Boolean, e: Throwable) {
        view.hideLoading()
        if (!refresh && currentSubsidy == null) {
            view.displaySubsidyErrorState(
                drawableId = R.drawable.img_sad_plate,
                message = resources.getString(R.string.unable_to_load),
                buttonText = resources.getString(R.string.try_again)
            )
        }
    }

    /**
     * For example, a first load with no cached state shows the progress view, while a refresh or a
     * load with a cached state skips it. fetch is called in every case.
     */
    private fun handleLoading(isRefreshing: Boolean) {
        if (currentSubsidy == null && !isRefreshing) {
            view.showLoading()
        }
        subsidyManager.fetch()
    }

    private fun updateShortcutVisibility() {
        if (appShortcutManager.canPinSubsidy()) {
            view.showShortcutCard()
        } else {
            view.hideShortcutCard()
        }
    }

    /**
     * Logs a promotion view on every render. isVisible selects the text layout; otherwise hint is
     * encoded as a QR_SIZE-square bitmap, black on transparent with margin 1, and subtitle,
     * footer, caption and note fill the optional labels.
     */
    private fun showSubsidy(subsidy: HighlightedText) {
        firebaseAnalyticsManager.logViewSubsidyPromotion()

        if (subsidy.isVisible) {
            view.showAccountSubsidy(subsidy.title)
        } else {
            val qrCode = QRCode
                .from(subsidy.hint)
                .withSize(QR_SIZE, QR_SIZE)
                .withColor(Color.BLACK, Color.TRANSPARENT)
                .withHint(EncodeHintType.MARGIN, 1)
                .bitmap()

            view.showQrCode(qrCode, subsidy.subtitle, subsidy.footer, subsidy.caption, subsidy.note)
        }

        val highlight = subsidy.highlight

        when {
            highlight != null -> view.showStartDate(highlight)
            else -> view.hideStartDate()
        }
        if (subsidy.isEnabled)
            view.showVerificationPrompt()
        else
            view.hideVerificationPrompt()
    }

    /**
     * Observed on the main thread, with the Disposable added to disposables so stop ends the
     * subscription. Reselecting the SUBSIDY page scrolls to the top, and errors are logged with
     * the stream and scene names.
     */
    private fun observePageReselection() {
        parentPresenter
            .observeRedirects()
            .observeOnMainObservable()
            .subscribe(object : Observer<DiscountPageType> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(pageType: DiscountPageType) {
                    if (pageType == DiscountPageType.SUBSIDY)
                        view.scrollToTop()
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    val event0 = AnalyticsEvent(PARAM_NAME_OBSERVABLE_NAME,
                        "discount_navigation_item_reselection_stream")
                    val event1 = AnalyticsEvent(PARAM_NAME_SCENE_NAME,
                        "subsidy")
                    pelteriaLogger.logError("rx_java_error", e, event0, event1)
                }
            })
    }

    companion object {
        /**
         * Width and height, in pixels, of the QR bitmap.
         */
        private const val QR_SIZE = 500
        private const val PARAM_NAME_OBSERVABLE_NAME = "observable_name"
        private const val PARAM_NAME_SCENE_NAME = "scene_name"
        private const val PARAM_NAME_ADD_SHORTCUT_CLICK = "add_shortcut_clicked"
        private const val PARAM_NAME_DECLINE_SHORTCUT_CLICK = "decline_shortcut_clicked"
        private const val PARAM_NAME_SHORTCUT_RESPONSE = "discounts_shortcut_response"
    }
}
