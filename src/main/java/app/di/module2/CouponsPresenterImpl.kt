/*
 * Coupons from CouponManager are split into an active and a redeemed section, each led by a
 * placeholder header, and the two are joined into the list the view shows. Each change rebuilds
 * the joined list and diffs it against the shown one on a DiffThread. The result returns through
 * DiffResultHandler to onDiffResult, which makes the new list current and renders it or the empty
 * state. Only one diff runs at a time; changes made meanwhile set a flag that starts another diff
 * once the current one finishes. Listeners are registered in attach and removed in detach.
 */
package app.di.module2

import android.content.res.Resources
import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.coupons.list.CouponsDiffCallback
import app.coupons.list.DiffResultHandler
import app.coupons.list.DiffThread
import app.coupons2.CouponManager
import app.di.discounts.DiscountsPagerPresenter
import app.extensions.observeOnMainObservable
import app.logging.RemoteLogger
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponItem
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponPlaceholderItem
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import discount.UiDiscountPageItem.DiscountPageType
import app.common.pair.AnalyticsEvent
import javax.inject.Inject
import session.SessionManager
import tracking2.AnalyticsTracker
import io.reactivex.rxjava3.core.Observer

class CouponsPresenterImpl @Inject constructor(
        private val view: CouponsView,
        private val parentPresenter: DiscountsPagerPresenter,
        private val resources: Resources,
        private val couponsDataManager: CouponManager,
        private val sessionManager: SessionManager,
        private val trackingManager: AnalyticsTracker,
        private val diffHandler: DiffResultHandler,
        private val disposables: CompositeDisposable,
        private val pelteriaLogger: RemoteLogger
) : CouponsPresenter,
        CouponManager.CouponsListener,
        CouponManager.CouponEventListener,
        SessionManager.SessionCallback,
        DiffResultHandler.ResultListener {

    /**
     * Id of a coupon to open once it appears in the shown list; -1, or any value not above zero,
     * means none.
     */
    private var couponFromPushId: Long = -1L

    /**
     * The list last rendered, which serves as the old side of each diff; it changes only in
     * onDiffResult.
     */
    private var items: List<CouponItem> = ArrayList()
    private val activeCoupons = mutableListOf<CouponItem>()
    private val redeemedCoupons = mutableListOf<CouponItem>()

    /**
     * The new list of the diff in flight, and whether another diff must follow it.
     */
    private var pendingItems: List<CouponItem>? = null
    private var diffQueued = false

    private fun addActiveCoupon(coupon: UiCoupon) {
        // The header is inserted only while the section is empty, so the first coupon added brings
        // its section's header with it.
        if (activeCoupons.isEmpty()) activeCoupons.add(CouponPlaceholderItem(R.string.active))
        activeCoupons.add(coupon)
    }

    private fun addRedeemedCoupon(coupon: UiCoupon) {
        if (redeemedCoupons.isEmpty()) redeemedCoupons.add(CouponPlaceholderItem(R.string.redeemed))
        redeemedCoupons.add(coupon)
    }

    private fun dispatchDiff(callback: DiffUtil.Callback) {
        // Whatever the handler still holds queued is dropped before a new thread starts, so an
        // older message is not delivered after it.
        diffHandler.removeCallbacksAndMessages(null)
        val thread = DiffThread(callback, diffHandler)
        thread.start()
    }

    private fun requestDiff() {
        // While a diff is in flight, items is still the old list, so a second diff would start
        // from a stale base; the request is recorded and rerun from onDiffResult.
        if (pendingItems != null) {
            diffQueued = true
            return
        }
        val newItems = activeCoupons.plus(redeemedCoupons)
        pendingItems = newItems
        dispatchDiff(CouponsDiffCallback(items, newItems))
    }

    private fun openPushCoupon() {
        // Ids of zero or below skip the search. Resetting to -1 after opening makes the coupon
        // open once rather than on every later diff; an id not yet present stays pending.
        if (couponFromPushId > 0L)
            for (item in items)
                if (item is UiCoupon && item.id == couponFromPushId) {
                    openCoupon(item)
                    couponFromPushId = -1L
                    break
                }
    }

    private fun removeCoupon(id: Long) {
        // Breaking right after remove avoids a ConcurrentModificationException. Both sections
        // are searched, and a header left without coupons is removed.
        for (item in activeCoupons) {
            if (item is UiCoupon && item.id == id) {
                activeCoupons.remove(item)
                break
            }
        }
        for (item in redeemedCoupons) {
            if (item is UiCoupon && item.id == id) {
                redeemedCoupons.remove(item)
                break
            }
        }
        // A section of size one holds only its header, for example active [header, A] after A is
        // removed.
        if (activeCoupons.size == 1) activeCoupons.clear()
        if (redeemedCoupons.size == 1) redeemedCoupons.clear()
    }

    private fun observeTabReselection() {
        parentPresenter.observeRedirects().observeOnMainObservable().subscribe(object : Observer<DiscountPageType> {

            override fun onComplete() {}

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(item: DiscountPageType) {
                if (item == DiscountPageType.COUPONS) view.resetRecyclerView()
            }

            // Stream errors are logged and end the subscription, so reselection scrolling stops
            // until the next attach subscribes again.
            override fun onError(e: Throwable) {
                pelteriaLogger.logError(
                    "rx_java_error", e,
                    AnalyticsEvent("observable_name", "discount_navigation_item_reselection_stream"),
                    AnalyticsEvent("scene_name", "coupons")
                )
            }

        })
    }

    override fun attach() {
        diffHandler.setListener(this)
        couponsDataManager.addListener(this)
        couponsDataManager.addCouponListener(this)
        sessionManager.addCallback(this)
        observeTabReselection()
        // A diff dropped by detach is rerun here, now that the handler listener is set again.
        if (diffQueued) {
            diffQueued = false
            requestDiff()
        }
    }

    override fun detach() {
        diffHandler.clearListener()
        couponsDataManager.removeListener(this)
        couponsDataManager.removeCouponListener(this)
        sessionManager.removeCallback(this)
        disposables.clear()
        // With the handler listener cleared, the running diff's result is lost, so its list is
        // dropped and a rerun is queued for the next attach.
        if (pendingItems != null) {
            pendingItems = null
            diffQueued = true
        }
    }

    override fun readArguments(args: Bundle?) {
        args?.let {
            couponFromPushId = it.getLong(CouponsFragment.COUPON_FROM_PUSH_ID_KEY, -1L)
        }
    }

    override fun onReady() {
        view.showLoading()
        couponsDataManager.cancelRequest()
        couponsDataManager.load(true)
    }

    override fun onCouponsError(error: Throwable, isLoggedIn: Boolean) {
        view.hideLoading()
        // For a logged-in user the error only hides loading; the error state with the retry
        // subtitle appears only when isLoggedIn is false.
        if (!isLoggedIn) {
            view.displayEmptyCouponsState(
                    R.drawable.img_sad_plate,
                    resources.getString(R.string.unable_to_load),
                    resources.getString(R.string.try_again)
            )
        }
    }

    override fun onError(isLoggedIn: Boolean, throwable: Throwable?) {
        view.hideLoading()
        if (!isLoggedIn) {
            view.displayEmptyCouponsState(
                    R.drawable.img_sad_plate,
                    resources.getString(R.string.unable_to_load),
                    resources.getString(R.string.try_again)
            )
        }
    }

    override fun onDiffResult(diffResult: DiffUtil.DiffResult) {
        // A null pendingItems means the result belongs to a diff dropped by detach, so the result
        // is ignored.
        val newItems = pendingItems ?: return
        pendingItems = null
        items = newItems
        if (items.isEmpty())
            view.displayEmptyCouponsState(
                    R.drawable.img_sad_plate,
                    resources.getString(R.string.no_coupons_available))
        else view.showCoupons(items, diffResult)
        openPushCoupon()
        if (diffQueued) {
            diffQueued = false
            requestDiff()
        }
    }

    override fun refresh() {
        // The sections are emptied so the load can rebuild them, while the shown list stays until
        // the next diff replaces it. No progress bar is shown here, unlike retry.
        activeCoupons.clear()
        redeemedCoupons.clear()
        couponsDataManager.load(true)
    }

    override fun retry() {
        activeCoupons.clear()
        redeemedCoupons.clear()
        view.hideEmptyState()
        view.showLoading()
        couponsDataManager.load(true)
    }

    override fun onCouponAdded(coupon: UiCoupon) {
        // Removing by id first keeps the coupon from appearing twice; it is then appended at the
        // end of the redeemed section, without sorting.
        removeCoupon(coupon.id)
        addRedeemedCoupon(coupon)
        requestDiff()
    }

    override fun onCouponChanged(coupon: UiCoupon) {
        // Matching entries are replaced in place, so the coupon keeps its position; an id in
        // neither section changes nothing, though a diff is still requested.
        activeCoupons.forEachIndexed { index, item ->
            val cachedCoupon = item as? UiCoupon
            if (cachedCoupon != null && cachedCoupon.id == coupon.id) {
                activeCoupons[index] = coupon
            }
        }
        redeemedCoupons.forEachIndexed { index, item ->
            val cachedCoupon = item as? UiCoupon
            if (cachedCoupon != null && cachedCoupon.id == coupon.id) {
                redeemedCoupons[index] = coupon
            }
        }
        requestDiff()
    }

    override fun onCouponRemoved(couponId: Long) {
        removeCoupon(couponId)
        requestDiff()
    }

    override fun onCouponsLoaded(coupons: MutableMap<Long, UiCoupon>) {
        activeCoupons.clear()
        redeemedCoupons.clear()
        for ((_, coupon) in coupons) {
            // States 0 and 1 go to active and 2 to redeemed; any other value throws. Sorting
            // afterwards makes the map's iteration order irrelevant.
            when (coupon.couponState) {
                0,
                1 -> addActiveCoupon(coupon)
                2 -> addRedeemedCoupon(coupon)
                else -> throw IllegalStateException("unknown state")
            }
        }
        activeCoupons.sort()
        redeemedCoupons.sort()
        requestDiff()
        view.hideLoading()
        parentPresenter.refreshCoupons()
    }

    override fun openCoupon(item: UiCoupon) {
        // The coupon's value in cents goes to the tracker as a long; QR-capable coupons go to
        // useCoupon, the rest to their details.
        trackingManager.broadcastEvent("Coupons", "Open", item.code, item.valueInCents.toLong())
        if (item.isQRSupported) parentPresenter.useCoupon(item)
        else parentPresenter.openCouponDetails(item)
    }
}
