package app.di.rewards

/**
 * The rewards phone-number banner row of the order history (RewardsPhoneNumberItemView).
 */
interface RewardsPhoneNumberView {
    fun showBanner(title: String, content: String, buttonText: String)
}
