package app.menuitem.header

import app.menu.MenuItemHeader

/**
 * The header row has nothing to work out: its model is shown as it comes.
 */
class HeaderPresenterImpl(private val view: HeaderViewContract) : HeaderPresenter {

    override fun bind(data: MenuItemHeader) {
        view.bind(data)
    }
}
