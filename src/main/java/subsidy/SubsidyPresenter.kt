/*
 * Contract the subsidy fragment calls for lifecycle, loading, refresh and shortcut actions.
 */
package subsidy

import ui.banner.presenters.BannerListener

interface SubsidyPresenter : BannerListener {

    fun start()
    fun stop()

    fun load()
    fun refresh()
    fun addShortcut()
    fun declineShortcut()
}
