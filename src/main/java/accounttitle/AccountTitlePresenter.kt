package accounttitle

import app.ordering.option.TitleOption

/**
 * Defines the interface for account title presenters
 */
interface AccountTitlePresenter {
    /**
     * Bind the account title data to the view
     * @param data the account title data
     */
    fun bindData(data: TitleOption)

    /**
     * Handles the title's action
     */
    fun onCloseRequested()
}
