package app.popup.di

import app.menu.MenuItemCustomization

/**
 * Presenter of the special-instructions row; the view hands it the row and every text and focus
 * change of its text box.
 */
interface CustomizationPresenter {
    fun bind(data: MenuItemCustomization)

    fun onTextChanged(text: CharSequence)

    fun onFocusChanged(hasFocus: Boolean)
}
