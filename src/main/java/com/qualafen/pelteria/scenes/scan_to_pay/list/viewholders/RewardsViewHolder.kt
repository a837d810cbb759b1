/*
 * Builds the rewards row from a UIRewardsItem and picks between two states by hasPhoneNumber. With
 * a phone number it shows the earn-points message and hides the back button, amount and subtitle.
 * Without one it shows the phone-number prompt and those three views. The back button and amount
 * both lead to onAddPhoneNumberClicked, and the subtitle leads to onRewardsSubtitleClicked.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.list.viewholders

import android.content.Context
import android.view.View
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.scan_to_pay.list.OnListItemClick
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UICartModel
import com.qualafen.pelteria.scenes.scan_to_pay.list.model.UIRewardsItem
import app.databinding.RewardsViewBinding
import app.scan.viewholders.BaseViewHolder

class RewardsViewHolder(
    private val binding: RewardsViewBinding,
    private val onListItemClick: OnListItemClick,
    private val context: Context
) : BaseViewHolder(binding) {
    override fun bind(data: UICartModel) {
        val model = data as UIRewardsItem

        binding.expiry.text = model.rewardsPoints.toString()

        if (model.hasPhoneNumber) {
            // The points are passed as a format argument, so a rewardsPoints of 120 fills the
            // string's placeholder with "120".
            binding.points.text = context.getString(R.string.you_will_earn_points, model.rewardsPoints.toString())
            binding.title.text = context.getString(R.string.pelteria_rewards)
            binding.backButton.visibility = View.GONE
            binding.amount.visibility = View.GONE
            binding.subtitle.visibility = View.GONE
        } else if (!model.hasPhoneNumber) {
            binding.points.text = context.getString(R.string.you_will_earn_points_phone_number, model.rewardsPoints.toString())
            binding.title.text = context.getString(R.string.pelteria_rewards_is_here)
            binding.backButton.visibility = View.VISIBLE
            binding.amount.visibility = View.VISIBLE
            binding.subtitle.visibility = View.VISIBLE
        }

        // The listeners are set in either state, but views that are GONE cannot be tapped, so
        // these only respond when no phone number is on file.
        binding.backButton.setOnClickListener {
            onListItemClick.onAddPhoneNumberClicked()
        }

        binding.amount.setOnClickListener {
            onListItemClick.onAddPhoneNumberClicked()
        }

        binding.subtitle.setOnClickListener {
            onListItemClick.onRewardsSubtitleClicked()
        }

    }
}
