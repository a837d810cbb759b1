/*
 * Presenter contract for the rewards screen: lifecycle, loading and refresh hooks plus user action
 * callbacks, driven by RewardsFragment and also a BannerListener.
 */
package app.rewards.presenter

import ui.banner.presenters.BannerListener

interface RewardsPresenter : BannerListener {
    fun onLearnMoreClicked()
    fun onNoThanksClicked()
    fun onDialogDismissed()
    fun onPointsChanged(points: Long)
    fun resume()
    fun pause()
    fun loadRewards()
    fun onErrorRetry()
    fun refresh()
    fun onVerificationRequested()
    fun onEmptyContentClicked()
    fun onClaimConfirmed()
    fun onAddShortcutClicked()
    fun onShortcutDismissed()
}
