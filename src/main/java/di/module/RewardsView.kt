/*
 * Display contract the presenter drives: formatted reward strings, loading and error states, and
 * the claim and lock controls.
 */
package di.module

interface RewardsView {
    fun showRewards(couponString: String,
                    numPointsString: String,
                    claimNowString: String)
    fun showError()
    fun showLoading()
    fun setClaimEnabled(enabled: Boolean)
    fun setLockedVisible(visible: Boolean)
}
