/*
 * Shows one date as a radio-button row in a list and reports taps to a DateOptionPresenter, which
 * updates the label and checked state through DateOptionView. Unlike the account row, taps are
 * observed on the whole item view with RxBinding, not on the radio button, and the subscription is
 * kept in disposables. setUp runs once before bind; bind hands each UiDateOption to the presenter.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import app.ordering.option.UiDateOption
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import di.popup.DateOptionPresenter
import di.popup.DateOptionView
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class DateOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DateOptionView {

  /**
   * Loaded lazily for each view on the first setRadioButtonChecked call, then reused.
   */
  private val typeFaceDefault by lazy(DefaultTypefaceSupplier)

  private val typeFaceChecked by lazy(CheckedTypefaceSupplier)

  lateinit var presenter: DateOptionPresenter

  lateinit var disposables: CompositeDisposable

  private lateinit var rbDate: RadioButton

  private fun initialize() {
    setClickListeners()
  }

  private fun setClickListeners() {
    // Route clicks on the whole item to the presenter; the subscription is kept in disposables
    this.clicks().subscribe({ presenter.onDateSelected() }).addTo(disposables)
  }

  override fun showDate(displayDate: String) {
    rbDate.text = displayDate
  }

  fun setUp(injector: AndroidInjector<DateOptionItemView>) {
    injector.inject(this)
    rbDate = rootView.findViewById(R.id.rbDate)
    initialize()
  }

  fun bind(data: UiDateOption) {
    presenter.bind(data)
  }

  /**
   * Checked state and typeface change together: a checked row uses the typeface from
   * getMediumTypeface, an unchecked one the regular typeface.
   */
  override fun setRadioButtonChecked(checked: Boolean) {
    rbDate.isChecked = checked

    rbDate.typeface = if (checked) {
      typeFaceChecked
    } else {
      typeFaceDefault
    }
  }

  private object DefaultTypefaceSupplier : () -> Typeface {

    override fun invoke() = getRegularTypeface()
  }

  private object CheckedTypefaceSupplier : () -> Typeface {

    override fun invoke() = getMediumTypeface()
  }
}
