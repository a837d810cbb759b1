/*
 * Holds one account menu row with a header, an optional AccountOption and an optional description;
 * hasOption is true only when an option is set.
 */
package account.menu

data class UiUserAccountItem(
        val header: String,
        val option: AccountOption?,
        val description: String? = null
) {

    val hasOption = option != null

    enum class AccountOption {
        PROFILE,
        PAYMENT,
        PAY_BY_PHONE,
        LOCATIONS,
        NOTIFICATIONS,
        REFERRAL,
        CONTACT_SUPPORT,
        TERMS_OF_USE,
        PRIVACY_POLICY,
        THIRD_PARTY_LICENSING
    }
}
