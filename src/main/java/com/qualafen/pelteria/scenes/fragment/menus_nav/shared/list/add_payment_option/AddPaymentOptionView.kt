/*
 * A frame layout that reports its own clicks to an injected presenter and passes bound data to
 * that presenter. inject must run before the view is attached or bound, because both paths read
 * the lateinit presenter. The click subscription lasts from attach to detach.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.checkout2.AddPaymentOptionContract
import app.checkout2.AddPaymentOptionPresenter
import com.jakewharton.rxbinding3.view.clicks
import dagger.android.AndroidInjector
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tortatec.ui.UiAddPaymentOption

class AddPaymentOptionView
  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : FrameLayout(context, attrs, defStyleAttr),
  AddPaymentOptionContract {
  @Inject
  lateinit var presenter: AddPaymentOptionPresenter
  // Holds the live click subscription. It is null before the first attach.
  private var disposable: Disposable? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    bindClicks()
  }

  override fun onDetachedFromWindow() {
    disposable?.dispose()
    super.onDetachedFromWindow()
  }

  private fun bindClicks() {
    // Disposes any earlier subscription first, so attaching twice never leaves two listeners that
    // each call onAddClicked.
    disposable?.dispose()
    disposable = clicks().subscribe { presenter.onAddClicked() }
  }

  fun inject(injector: AndroidInjector<AddPaymentOptionView>) {
    injector.inject(this)
  }

  fun bind(data: UiAddPaymentOption) {
    presenter.bind(data)
  }
}
