/*
 * Shows the title row of the picker list and a button whose taps ask the AccountTitlePresenter to
 * close. setUp looks up both child views and subscribes to the button once; bind then passes each
 * TitleOption to the presenter, which sets the text through showTitle.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import accounttitle.AccountTitlePresenter
import accounttitle.AccountTitleView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.ordering.option.TitleOption
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class AccountTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), AccountTitleView {

  lateinit var presenter: AccountTitlePresenter

  lateinit var disposables: CompositeDisposable

  private lateinit var tvTitle: TextView

  private lateinit var btManageLocations: Button

  private fun bindCloseClicks() {
    // Route button clicks to the presenter; the subscription is kept in disposables
    btManageLocations.clicks().subscribe({ presenter.onCloseRequested() }).addTo(disposables)
  }

  override fun showTitle(title: String) {
    tvTitle.text = title
  }

  /**
   * Call before bind: the views and the click subscription are set up only here, and the
   * subscription is added to disposables, so that field must already be set.
   */
  fun setUp(injector: AndroidInjector<AccountTitleItemView>) {
    injector.inject(this)
    tvTitle = rootView.findViewById(R.id.tvTitle)
    btManageLocations = rootView.findViewById(R.id.btManageLocations)
    bindCloseClicks()
  }

  fun bind(data: TitleOption) {
    presenter.bindData(data)
  }
}
