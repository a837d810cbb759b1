/*
 * Drives the discounts pager by building a page model from two session flags, showing its pages,
 * and keeping the view's selected page in step with the model's selection subject. onViewCreated
 * shows the pages, subscribes to the parent's redirects and to the model's selection, and
 * registers for subsidy callbacks; onDestroy disposes those subscriptions and unregisters.
 * Redirects, swipes and showCoupons change the model's selection, which after a 50 ms debounce
 * reaches the view and the analytics tracker. The model is rebuilt, keeping its selected page, on
 * resume while it has a subsidy page and on a subsidy state while it lacks one.
 */
package app.di.discounts

import app.common.pair.AnalyticsEvent
import app.coupons.CouponsView
import app.coupons2.CouponManager
import app.extensions.observeOnMainObservable
import app.logging.RemoteLogger
import app.resources.DiscountPageMapper
import app.subsidy.SubsidyPresenter
import app.subsidy.SubsidyPresenterImpl.SubsidyListener
import app.highlight.HighlightedText
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import discount.UiDiscountPageItem.DiscountPageType
import java.util.concurrent.TimeUnit
import session.SessionManager
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class DiscountsPresenter(
    private val view: DiscountsPagerView,
    private val parentPresenter: CouponsView,
    private val disposables: CompositeDisposable,
    private val discountsPagerModelMapper: DiscountPageMapper,
    private val sessionManager: SessionManager,
    private val subsidyManager: SubsidyPresenter,
    private val couponsDataManager: CouponManager,
    private val trackingManager: AnalyticsTracker,
    private val pelteriaLogger: RemoteLogger
) : DiscountsPagerPresenter, SubsidyListener {

    /**
     * Built once at construction; refreshPages later replaces it with a model that is passed the
     * previous selection.
     */
    private var pagerModel = discountsPagerModelMapper.mapDiscountPageContainer(
        hasSubsidy = isLoggedInSession(),
        hasRewards = isGuestSession()
    )

    /**
     * Feed hasSubsidy and hasRewards respectively, and are read again on every rebuild, so session
     * changes show up only after refreshPages.
     */
    private fun isLoggedInSession() = sessionManager.getDataSharingEnabled()
    private fun isGuestSession() = sessionManager.getAlertsEnabled()

    /**
     * Rebuilds only while the current model has a subsidy page; onState handles the model without
     * one.
     */
    fun onResume() {
        val hasSubsidyPage = this.pagerModel.hasSubsidyPage

        if (hasSubsidyPage) {
            refreshPages()
        }
    }

    /**
     * The selection is read before the model is replaced so the new model starts on the same page.
     * subscribeSelection must run again because observeSelectedPage now returns the new model's
     * subject; the old subscription stays in disposables until onDestroy clears it.
     */
    private fun refreshPages() {
        val selectedPage = this.pagerModel.getSelectedPage()
        this.pagerModel = this.discountsPagerModelMapper.mapDiscountPageContainer(
            hasSubsidy = isLoggedInSession(),
            hasRewards = isGuestSession(),
            selectedPage = selectedPage
        )
        this.subscribeSelection()
        this.view.showPages(pages = this.pagerModel.discountPageItems)
    }

    /**
     * Each page type from the parent's filterSelections is applied to the model 100 ms later on
     * the main thread, and the selection subscription then forwards it to the view. Errors and
     * completion are only logged, and either ends the stream, so redirects stop until
     * onViewCreated subscribes again.
     */
    private fun subscribeRedirects() {
        this.parentPresenter.filterSelections()
            .delay(100L, TimeUnit.MILLISECONDS)
            .observeOnMainObservable()
            .subscribe(object : Observer<DiscountPageType> {

                override fun onComplete() {
                    pelteriaLogger.logInfoMessage(
                        "rx_java_complete",
                        AnalyticsEvent("observable_name", "discount_page_redirect_stream")
                    )
                }

                override fun onNext(pageType: DiscountPageType) {
                    this@DiscountsPresenter.pagerModel.selectPageType(pageType)
                }

                override fun onSubscribe(disposable: Disposable) {
                    this@DiscountsPresenter.disposables.add(disposable)
                }

                override fun onError(throwable: Throwable) {
                    pelteriaLogger.logError(
                        "rx_java_error",
                        throwable,
                        AnalyticsEvent("observable_name", "discount_page_redirect_stream")
                    )
                }

            })
    }

    /**
     * The 50 ms debounce passes on only the last of a quick run: selections at 0, 20 and 40 ms
     * show and track just the third, at about 90 ms.
     */
    private fun subscribeSelection() {
        this.observeSelectedPage()
            .debounce(50L, TimeUnit.MILLISECONDS)
            .observeOnMainObservable()
            .subscribe(object : Observer<DiscountPageType> {

                override fun onComplete() {
                    pelteriaLogger.logInfoMessage(
                        "rx_java_complete",
                        AnalyticsEvent("observable_name", "selected_page_subject")
                    )
                }

                override fun onNext(pageType: DiscountPageType) {
                    this@DiscountsPresenter.view.showSelectedPage(pageType)
                    this@DiscountsPresenter.trackPageToggle(pageType)
                }

                override fun onSubscribe(disposable: Disposable) {
                    this@DiscountsPresenter.disposables.add(disposable)
                }

                override fun onError(throwable: Throwable) {
                    pelteriaLogger.logError(
                        "rx_java_error",
                        throwable,
                        AnalyticsEvent("observable_name", "selected_page_subject")
                    )
                }
            })
    }

    /**
     * Every listed page type sends a Discounts/Toggle screen event; coupons also saves the active
     * coupon ids and records an impression, the same pair refreshCoupons runs.
     */
    private fun trackPageToggle(pageType: DiscountPageType) {
        when (pageType) {
            DiscountPageType.REWARDS -> {
                this.trackingManager.broadcastScreenEvent("Discounts", "Toggle", "Rewards")
            }
            DiscountPageType.COUPONS -> {
                this.couponsDataManager.saveActiveCouponIds()
                this.couponsDataManager.trackImpression()
                this.trackingManager.broadcastScreenEvent("Discounts", "Toggle", "Coupons")
            }
            DiscountPageType.SUBSIDY -> {
                this.trackingManager.broadcastScreenEvent("Discounts", "Toggle", "Subsidy")
            }
        }
    }

    /**
     * Subsidy load and error callbacks are ignored; only onState can rebuild the pages.
     */
    override fun onLoaded() = Unit

    override fun onError(status: Boolean, error: Throwable?) = Unit

    /**
     * Rebuilds only while the model lacks a subsidy page, so once a rebuilt model has one, further
     * states do nothing.
     */
    override fun onState(subsidy: HighlightedText) {
        val hasSubsidyPage = this.pagerModel.hasSubsidyPage

        if (!hasSubsidyPage) {
            refreshPages()
        }
    }

    override fun navigateBack() = this.parentPresenter.openRewardsInfo()
    override fun openCouponDetails(coupon: UiCoupon) = this.parentPresenter.showCoupon(coupon)
    override fun selectPage(position: Int) = this.pagerModel.selectPageAt(index = position)
    /**
     * Emits the selected page once for each matching id from observeCytaLix; a subscription alone
     * emits nothing.
     */
    override fun observeRedirects(): Observable<DiscountPageType> {
        return parentPresenter.observeCytaLix()
            .observeOnMainObservable()
            .flatMap { mainPageId ->
                // Only the discounts tab re-emits the currently selected page
                if (mainPageId == R.id.action_discounts) {
                    // pagerModel is read at each emission, so after refreshPages the rebuilt
                    // model's selection is used.
                    Observable.just(
                        this.pagerModel.getSelectedPage()
                    )
                } else {
                    Observable.empty<DiscountPageType>()
                }
            }
    }

    /**
     * Does nothing unless coupons is the selected page, so impressions are recorded only for that
     * page.
     */
    override fun refreshCoupons() {
        val selectedPage = this.pagerModel.getSelectedPage()
        if (selectedPage == DiscountPageType.COUPONS) {
            this.couponsDataManager.saveActiveCouponIds()
            this.couponsDataManager.trackImpression()
        }
    }

    /**
     * clear disposes the subscriptions but leaves the container usable, so a later onViewCreated
     * can subscribe again.
     */
    override fun onDestroy() {
        this.disposables.clear()
        this.subsidyManager.removeListener(this)
    }

    /**
     * Same effect as selectPage: the index becomes the selection, which reaches the view through
     * the debounced subscription.
     */
    override fun onPageScrolled(position: Int) {
        this.pagerModel.selectPageAt(index = position)
    }

    /**
     * Loads coupons, then selects the coupons page; the view follows after the debounce.
     */
    override fun showCoupons() {
        this.couponsDataManager.load(true)
        this.pagerModel.selectPageType(DiscountPageType.COUPONS)
    }

    /**
     * Calling this twice without onDestroy in between adds a second subscription to each stream.
     */
    override fun onViewCreated() {
        this.view.showPages(this.pagerModel.discountPageItems)
        this.subscribeRedirects()
        this.subscribeSelection()
        this.subsidyManager.addListener(this)
    }

    /**
     * Returns the current model's subject; subscribers from before a refreshPages keep listening
     * to the old model's subject.
     */
    override fun observeSelectedPage() = this.pagerModel.selectedPageSubject
    override fun showErrorMessage(message: String) = this.view.showError(message)
    override fun showInfoMessage(message: String) = this.view.showInfo(message)
    override fun useCoupon(coupon: UiCoupon) = this.parentPresenter.useCoupon(coupon)

}
