/*
 * Shows a TitleOption's title on its view and routes a close request to the parent presenter's
 * onManageLocationsClicked, holding no mutable state of its own.
 */
package accounttitle

import app.ordering.option.TitleOption
import app.menu.picker.CytaLixPresenter

/**
 * Presents the account title of the menu picker list
 */
class AccountTitlePresenterImpl(
    private val view: AccountTitleView,
    private val parentPresenter: CytaLixPresenter
) : AccountTitlePresenter {
    override fun bindData(data: TitleOption) {
        view.showTitle(data.title)
    }

    override fun onCloseRequested() {
        parentPresenter.onManageLocationsClicked()
    }
}
