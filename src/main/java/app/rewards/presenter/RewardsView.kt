/*
 * Display operations a presenter drives on the rewards screen, implemented by RewardsFragment:
 * loading, points progress, empty state, shortcut banner, reward list and dialogs. The fragment's
 * versions use its binding, so calls belong between onCreateView and onDestroyView.
 */
package app.rewards.presenter

import app.model.timing.TimedRecord

interface RewardsView {
    fun showAddShortcut()
    fun showProgress(progress: Int, max: Int)
    fun hideAddShortcut()
    fun showJoinRewardsDialog()
    fun hideProgress()
    fun showEmptyContent(iconRes: Int, message: String, buttonText: String)
    fun startProgressAnimation()
    fun scrollToTop()
    fun hideRewardsLoading()
    fun showRewardsLoading()
    fun showRewards(rewards: List<TimedRecord>)
    fun showClaimDialog()
    fun attachShortcutBanner()
    fun showEmptyTitle(title: String, message: String)
    fun hideEmptyContent()
    fun stopProgressAnimation()
}
