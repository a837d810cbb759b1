package app.di.rewards

import orderhistory.items.RewardsPhoneNumberItem

/**
 * Presenter of the banner asking the user to verify the rewards phone number. Call bind before
 * onItemClicked.
 */
interface RewardsPhoneNumberPresenter {
    fun bind(data: RewardsPhoneNumberItem)
    fun onItemClicked()
}
