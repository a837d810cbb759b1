/*
 * Shows one rewards row in the cart list: the presenter sets its text through showPoints or
 * showPointsRemaining. `inject` must run before `bind`, because `bind` reads the presenter. `bind`
 * looks up the child views, asks the presenter to update from the row data, and wires the two
 * clicks. The show methods write the looked-up view fields, so calling either one before `bind`
 * throws.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.rewards_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import tortatec.model.UiRewardsOption
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.di.tortatec.CartRefreshListener
import rewards.RewardsPresenter
import rewards.RewardsView

class RewardsItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), RewardsView {

    /**
     * Filled in by the injector passed to `inject`. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: RewardsPresenter

    private lateinit var title: TextView
    private lateinit var pelteriaRewardsTitle: TextView
    private lateinit var confirmPhoneNumber: Button
    private lateinit var termsOfUse: TextView

    /**
     * The points string is formatted into `number_of_points` (for example "120" fills its
     * placeholder). The confirm button and terms link are hidden here and shown again by
     * showPointsRemaining.
     */
    override fun showPoints(points: String) {
        title.text = context.getString(R.string.you_will_earn_with_this_purchase)
        pelteriaRewardsTitle.text = String.format(context.getString(R.string.number_of_points), points)

        confirmPhoneNumber.visibility = View.GONE
        termsOfUse.visibility = View.GONE

    }

    override fun showPointsRemaining(points: String) {
        title.text = String.format(context.getString(R.string.earn_points_with_phone_number), points)
        pelteriaRewardsTitle.text = context.getString(R.string.pelteria_rewards_is_here)

        confirmPhoneNumber.visibility = View.VISIBLE
        termsOfUse.visibility = View.VISIBLE
    }

    fun inject(injector: AndroidInjector<RewardsItemView>) {
        injector.inject(this)
    }

    /**
     * The four view fields are resolved before `updateCount`, because the show methods that the
     * presenter drives write to them.
     */
    fun bind(data: UiRewardsOption, registerForRewardListener: CartRefreshListener) {
        title = findViewById<TextView>(R.id.title)
        pelteriaRewardsTitle = findViewById<TextView>(R.id.pelteria_rewards_title)
        confirmPhoneNumber = findViewById<Button>(R.id.confirm_phone_number)
        termsOfUse = findViewById<TextView>(R.id.terms_of_use)

        presenter.updateCount(data, data.hasPhoneNumber)

        // The confirm click only forwards to the listener's onRefresh. The terms click goes to the
        // presenter instead.
        confirmPhoneNumber.setOnClickListener { registerForRewardListener.onRefresh() }

        termsOfUse.setOnClickListener { presenter.onClicked() }
    }
}
