/*
 * Shows one selectable payment row. In bind, the injected presenter receives a CardPaymentOption
 * and then drives the radio button's label, checked state and typeface, plus the separator,
 * through OptionView callbacks. Child views are looked up both in bind and on attach. A click
 * subscription lives from attach to detach and sends every tap on the row to
 * presenter.onOptionSelected.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import javax.inject.Inject
import paymentselection.CardPaymentOption
import app.payment.OptionPresenter
import app.payment.OptionView
import com.jakewharton.rxbinding4.view.clicks

class PaymentSelectionOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), OptionView {

    @Inject
    lateinit var presenter: OptionPresenter

    private var itemView: View? = null
    private val view get() = itemView!!

    /**
     * Lazy, so each typeface is resolved only on first use.
     */
    private val typefaceDefault by lazy { getMediumTypeface() }
    private val typefaceChecked by lazy { getRegularTypeface() }

    /**
     * Set in bind or onAttachedToWindow; any presenter callback arriving before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vSeparator: View
    private lateinit var rbPayment: RadioButton

    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    private fun bindClicks() {
        // Disposing the previous subscription first means re-attaching never leaves an earlier one
        // live.
        this.disposable?.dispose()
        // Subscribes to clicks on the whole row, not only on the radio button.
        this.disposable = this.clicks().subscribe { this.presenter.onOptionSelected() }
    }

    override fun showProgress() {
        vSeparator.isGone = true
    }

    override fun hideProgress() {
        rbPayment.isChecked = false
        rbPayment.typeface = typefaceDefault
    }

    override fun showLabel(cardName: String) {
        rbPayment.text = cardName
    }

    override fun showSelected() {
        vSeparator.isVisible = true
    }

    override fun showUnselected() {
        rbPayment.isChecked = true
        rbPayment.typeface = typefaceChecked
    }

    fun inject(injector: AndroidInjector<PaymentSelectionOptionView>) {
        injector.inject(this)
    }

    fun bind(data: CardPaymentOption) {
        // The list binds a row before attaching it: its own views are found here first.
        rbPayment = findViewById(R.id.rbPayment)
        vSeparator = findViewById(R.id.vSeparator)
        presenter.bind(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Repeated here so the fields are set even if the row is attached before any bind.
        rbPayment = findViewById(R.id.rbPayment)
        vSeparator = findViewById(R.id.vSeparator)
        bindClicks()
        presenter.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Disposed before the presenter is told and before super, so no click reaches the
        // presenter after detach.
        this.disposable?.dispose()
        presenter.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }
}
