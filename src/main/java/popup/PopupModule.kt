package popup

import popupheader.PopupMenuHeader

/**
 * The header card's presenter and its folding setting.
 */
class PopupModule {

    fun popupHeader(): PopupMenuHeader = PopupMenuHeader()

    fun popupPresenter(menuPresenter: PopupMenuPresenter): PopupPresenter = menuPresenter
}
