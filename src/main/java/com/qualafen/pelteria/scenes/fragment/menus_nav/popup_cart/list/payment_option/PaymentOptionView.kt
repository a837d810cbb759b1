/*
 * Shows the chosen payment option as a card name and a card image, and passes taps on the whole
 * view to its presenter. bind looks up the two child views and hands the data to the presenter,
 * which answers through showPaymentOption. Taps are observed through an Rx clicks stream. It is
 * subscribed when the view is attached to a window and disposed when the view is detached, so
 * inject must have run before attachment.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import tortatec.model.UiSelectedPaymentOption
import com.jakewharton.rxbinding3.view.clicks
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import paymentoption.PaymentOptionContract
import paymentoption.PaymentOptionPresenter

class PaymentOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PaymentOptionContract {

    @Inject
    lateinit var presenter: PaymentOptionPresenter
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Holds the click subscription from attach to detach. It is null until the first attach.
     */
    private var subscription: Disposable? = null
    private lateinit var tvCardName: TextView
    private lateinit var ivCreditCard: ImageView

    override fun showPaymentOption(data: UiSelectedPaymentOption) {
        tvCardName.text = data.cardName
        // The image is loaded from a drawable resource id through the injected loader.
        imageLoader.loadResource(data.cardImageResourceId, ivCreditCard)
    }

    fun inject(injector: AndroidInjector<PaymentOptionView>) = injector.inject(this)

    fun bind(data: UiSelectedPaymentOption) {
        tvCardName = findViewById(R.id.tvCardName)
        ivCreditCard = findViewById(R.id.ivCreditCard)

        presenter.bindData(data)
    }

    // Replaces any previous click subscription so only one is active
    private fun subscribe() {
        subscription?.dispose()
        // clicks() emits for taps on this view itself, and each tap becomes one call to
        // onPaymentOptionClicked.
        subscription = clicks().subscribe { presenter.onPaymentOptionClicked() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribe()
    }

    override fun onDetachedFromWindow() {
        // Detaching ends the click stream. The next attach subscribes again through subscribe.
        subscription?.dispose()
        super.onDetachedFromWindow()
    }
}
