/*
 * Shows one coupon as a radio-button row and passes taps on the whole row to the injected
 * ApplyCouponPresenter. The presenter reports back through setTitle, showApplied and
 * showNotApplied, which set the label, the checked state and the typeface. Call inject before the
 * view is attached, because the attach hook uses the presenter and the presenter's callbacks touch
 * rbApplyCoupon. Attaching starts the click subscription and detaching disposes it, so taps only
 * reach the presenter while the view is on screen.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import io.reactivex.rxjava3.disposables.Disposable
import coupon.apply.ApplyCouponPresenter
import coupon.apply.ApplyCouponView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject
import tortatec.model.ApplyCouponOption
import app.ui.layout.Margins
import com.jakewharton.rxbinding4.view.clicks
import app.ui.view.setMargins as setViewMargins

class ApplyCouponOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ApplyCouponView {

    @Inject lateinit var presenter: ApplyCouponPresenter

    private lateinit var rbApplyCoupon: RadioButton
    private var subscription: Disposable? = null

    /**
     * Typefaces are built on first use and then reused on every toggle between the applied and
     * not-applied states.
     */
    private val typefaceUnselected by lazy { getRegularTypeface() }
    private val typefaceSelected by lazy { getMediumTypeface() }

    private fun setUp() {
        subscribeToClicks()
    }

    private fun subscribeToClicks() {
        // Any earlier subscription is disposed first, so a repeated attach cannot leave two
        // subscriptions that each call applyCoupon on one tap.
        subscription?.dispose()
        subscription = this.clicks()
            .subscribe { presenter.applyCoupon() }
    }

    override fun setTitle(couponAmount: String) {
        rbApplyCoupon.text = couponAmount
    }

    override fun showNotApplied() {
        rbApplyCoupon.isChecked = false
        rbApplyCoupon.typeface = typefaceUnselected
    }

    override fun showApplied() {
        rbApplyCoupon.isChecked = true
        rbApplyCoupon.typeface = typefaceSelected
    }

    /**
     * The aliased extension is needed because inside this class a plain setMargins call would
     * resolve to this override and recurse.
     */
    override fun setMargins(margins: Margins) = setViewMargins(margins)

    fun inject(injector: AndroidInjector<ApplyCouponOptionView>) {
        injector.inject(this)
        // rootView.findViewById searches from the top of the current hierarchy, so the radio
        // button must already be part of it when inject runs.
        rbApplyCoupon = rootView.findViewById(R.id.rbApplyCoupon)
    }

    fun bindData(data: ApplyCouponOption) {
        presenter.bind(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUp()
        presenter.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Clicks stop before the presenter is told about the detach, so no tap reaches it after
        // onDetachedFromWindow.
        subscription?.dispose()
        presenter.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }

}
