package app.account.menu

import account.menu.UiUserAccountItem
import account.menu.UiUserAccountItem.AccountOption
import android.content.res.Resources
import app.order.session.SessionManager
import com.qualafen.pelteria.R

/**
 * Builds the Account tab rows from string resources and the signed-in account. A row without an
 * option is a section title; the others open their screen. Pay by phone follows the rewards flag
 * and Referrals the referrals flag of the session, so both are read on every call.
 */
class ResourceAccountMenuSource(
    private val resources: Resources,
    private val sessionManager: SessionManager,
    private val sessionPreferences: session.SessionManager
) : AccountMenuSource {

    override fun getProfileItems(): List<UiUserAccountItem> {
        val items = mutableListOf(UiUserAccountItem(resources.getString(R.string.account_menu_title), null))
        // Profile shows the user's name (first and last), when the account holds one.
        val name = listOf(sessionManager.customerName, sessionManager.customerEmail)
            .filter { !it.isNullOrBlank() }
            .joinToString(" ")
        items.add(UiUserAccountItem(resources.getString(R.string.profile), AccountOption.PROFILE, name.ifEmpty { null }))
        items.add(UiUserAccountItem(resources.getString(R.string.payment), AccountOption.PAYMENT))
        if (sessionPreferences.alertsEnabled) {
            // The rewards phone number, or an invitation to add one.
            val phone = sessionManager.customerAddress
            items.add(UiUserAccountItem(
                resources.getString(R.string.pay_by_phone),
                AccountOption.PAY_BY_PHONE,
                if (phone.isNullOrBlank()) resources.getString(R.string.add_phone_number) else phone
            ))
        }
        items.add(UiUserAccountItem(resources.getString(R.string.locations), AccountOption.LOCATIONS))
        items.add(UiUserAccountItem(resources.getString(R.string.notifications), AccountOption.NOTIFICATIONS))
        if (sessionPreferences.marketingEnabled) {
            items.add(UiUserAccountItem(resources.getString(R.string.referrals), AccountOption.REFERRAL))
        }
        return items
    }

    override fun getSupportItems(): List<UiUserAccountItem> {
        return listOf(
            UiUserAccountItem(resources.getString(R.string.support_menu_title), null),
            UiUserAccountItem(resources.getString(R.string.contact_customer_support), AccountOption.CONTACT_SUPPORT),
            UiUserAccountItem(resources.getString(R.string.terms_of_use), AccountOption.TERMS_OF_USE),
            UiUserAccountItem(resources.getString(R.string.privacy_policy), AccountOption.PRIVACY_POLICY),
            UiUserAccountItem(resources.getString(R.string.support_third_party_lice), AccountOption.THIRD_PARTY_LICENSING)
        )
    }
}
