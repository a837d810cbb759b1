/*
 * Shows one account as a radio-button row in a list and forwards taps on the button to an
 * AccountPickerPresenter, which calls back through AccountPickerView to set the label and checked
 * state. Callers run setUp once, then bind per item; bind hands the AccountOption to the
 * presenter, which decides what is shown.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import app.account.AccountPickerPresenter
import app.account.AccountPickerView
import app.extensions.getMediumTypeface
import app.extensions.getRegularTypeface
import app.ordering.option.AccountOption
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector

class AccountOptionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
  AccountPickerView {

  /**
   * Both typefaces are created on first use for each view through the supplier objects below, then
   * reused for every later check change.
   */
  private val typeFaceDefault by lazy(DefaultTypefaceSupplier)

  private val typeFaceChecked by lazy(CheckedTypefaceSupplier)

  lateinit var presenter: AccountPickerPresenter

  lateinit var disposables: CompositeDisposable

  private lateinit var rbAccount: RadioButton

  private fun initialize() {
    setClickListeners()
  }

  private fun setClickListeners() {
    rbAccount.setOnClickListener { presenter.onAccountSelected() }
  }

  override fun showAccountName(accountName: String) {
    rbAccount.text = accountName
  }

  /**
   * Must run before bind or any tap: rbAccount is only looked up here, and the listener reads
   * presenter, so skipping this call throws on the unset lateinit.
   */
  fun setUp(injector: AndroidInjector<AccountOptionItemView>) {
    injector.inject(this)
    rbAccount = rootView.findViewById(R.id.rbAccount)
    initialize()
  }

  fun bind(data: AccountOption) {
    presenter.bind(data)
  }

  override fun setRadioButtonChecked(checked: Boolean) {
    rbAccount.isChecked = checked
    rbAccount.typeface = if (checked) {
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
