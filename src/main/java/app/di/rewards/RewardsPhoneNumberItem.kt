package app.di.rewards

import android.content.res.Resources
import app.di.orders.OrderHistoryPresenter
import com.qualafen.pelteria.R
import orderhistory.items.RewardsPhoneNumberItem as RewardsPhoneNumberRow

/**
 * The banner's presenter: the row stands in the list only while the rewards phone number awaits
 * verification, so it always shows the verification texts; a tap sends the verification SMS again
 * through the order-history presenter.
 */
class RewardsPhoneNumberItem(
    private val view: RewardsPhoneNumberView,
    private val handler: OrderHistoryPresenter,
    private val resources: Resources
) : RewardsPhoneNumberPresenter {

    override fun bind(data: RewardsPhoneNumberRow) {
        view.showBanner(
            resources.getString(R.string.unverified_phone_number),
            resources.getString(R.string.phone_verification_message),
            resources.getString(R.string.send_verification_text)
        )
    }

    override fun onItemClicked() {
        handler.resendVerificationSms()
    }
}
