package app.tortatec.presenter

import tortatec.model.TortaTecItem

/**
 * bindData must run before the confirm or dismiss callbacks, which read the bound item.
 */
interface TortaTecPresenter {
    /**
     * Bind data, will show to the view
     */
    fun bindData(data: TortaTecItem)

    fun onCartItemConfirmed()

    fun onCartItemDismissed()
}
