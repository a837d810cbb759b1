/*
 * Declares the display actions a popup order screen offers: title and subtitle, progress and
 * loading indicators, dialogs, prompts and messages, cart and retry states, item lists and
 * closing.
 */
package popupmenu

import app.menu.MenuItem2

interface OrderPopupView {
    fun showTitle(shortDescription: String)
    fun setProgressVisible(showProgressIndicator: Boolean)
    fun showSubtitle(shortDescription: String)
    fun showCheckout()
    fun showDialog(title: String, message: String)
    fun showPrompt(title: String, message: String)
    fun showMessage(succesfullyAdded: String)
    fun clearCart()
    fun hidePopup()
    fun showRetry()
    fun showEmptyCart()
    fun hideRetry()
    fun closePopup()
    fun showItems(menuItems: List<MenuItem2>)
    fun showLoadingIndicator()
}
