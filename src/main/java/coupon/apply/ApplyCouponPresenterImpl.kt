/*
 * Presents one coupon option row. bind stores the option, shows its display amount as the title,
 * and adds a large top margin only for the first item. applyCoupon hands the coupon code and cent
 * amount to the parent TortaTecView. While attached to a window, the row observes the parent's
 * current coupon code on the main thread. It shows applied or not applied by comparing that code
 * with its own. bind must come before attach and applyCoupon, because data is lateinit.
 */
package coupon.apply

import android.content.res.Resources
import app.di.tortatec.TortaTecView
import app.extensions.observeOnMainObservable
import app.ui.layout.Margins
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import tortatec.model.ApplyCouponOption

class ApplyCouponPresenterImpl (
    private val view: ApplyCouponView,
    private val parentPresenter: TortaTecView,
    private val resources: Resources
) : ApplyCouponPresenter {

    private val topMargins by lazy {
        Margins(
            top = resources.getDimensionPx(R.dimen.spacing_large)
        )
    }

    private val noMargins by lazy {
        Margins()
    }

    private lateinit var data: ApplyCouponOption

    private var couponSubscription: Disposable? = null

    override fun applyCoupon() {
        parentPresenter.onCouponClicked(
            data.couponCode,
            data.amountCents
        )
    }

    override fun bind(data: ApplyCouponOption) {
        this.data = data
        view.setTitle(data.amountDisplay)
        val margins = if (data.firstItem) topMargins else noMargins
        view.setMargins(margins)
    }

    override fun onAttachedToWindow() {
        subscribeToCouponCode()
    }

    override fun onDetachedFromWindow() {
        couponSubscription?.dispose()
    }

    private fun subscribeToCouponCode() {
        // Disposing any earlier subscription first means repeated attaches never leave two
        // observers updating the same view.
        couponSubscription?.dispose()
        couponSubscription = parentPresenter.observeCouponCode()
            .observeOnMainObservable()
            .subscribeWith(object: DisposableObserver<String>() {
                override fun onComplete() {}
                // Errors and completion are ignored, so the row keeps whatever state it last
                // showed.
                override fun onError(e: Throwable) {}
                override fun onNext(couponCode: String) {
                    val isAppliedCoupon = couponCode == data.couponCode
                    when {
                        isAppliedCoupon -> view.showApplied()
                        !isAppliedCoupon -> view.showNotApplied()
                    }
                }

            })
    }
}
