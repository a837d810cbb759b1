/*
 * A card in the order history list whose clicks go to an injected RewardsPhoneNumberPresenter.
 * bind finds the three banner text views and then gives the item to the presenter. showBanner
 * writes into those views, so it works only after bind has run; the lateinit fields throw before
 * that.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.di.rewards.RewardsPhoneNumberPresenter
import app.di.rewards.RewardsPhoneNumberView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject
import orderhistory.items.RewardsPhoneNumberItem

class RewardsPhoneNumberItemView
  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
  ) : CardView(context, attrs, defStyleAttr),
  RewardsPhoneNumberView {
  @Inject
  lateinit var presenter: RewardsPhoneNumberPresenter
  // These are assigned on each bind, not at inflation.
  private lateinit var tvBannerTitle: TextView
  private lateinit var tvBannerContent: TextView
  private lateinit var tvBannerButton: TextView

  override fun onFinishInflate() {
    super.onFinishInflate()
    bindClick()
  }

  private fun bindClick() {
    // The listener is set in onFinishInflate, so it is present only when the card is inflated from
    // layout.
    setOnClickListener(::handleClick)
  }

  private fun handleClick(button: View) {
    // The argument is the card itself and is not used.
    presenter.onItemClicked()
  }

  fun inject(injector: AndroidInjector<RewardsPhoneNumberItemView>) {
    injector.inject(this)
  }

  fun bind(data: RewardsPhoneNumberItem) {
    tvBannerTitle = findViewById(R.id.tv_banner_title)
    tvBannerContent = findViewById(R.id.tv_banner_content)
    tvBannerButton = findViewById(R.id.tv_banner_button)
    presenter.bind(data)
  }

  override fun showBanner(
    title: String,
    content: String,
    buttonText: String,
  ) {
    tvBannerTitle.text = title
    tvBannerContent.text = content
    tvBannerButton.text = buttonText
  }
}
