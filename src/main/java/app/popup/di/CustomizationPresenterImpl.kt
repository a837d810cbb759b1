package app.popup.di

import app.menu.MenuItemCustomization
import popupmenu.PopupMenuView

/**
 * Keeps the bound row's text in step with the text box: the typed text is written straight into
 * the row (MenuItemCustomization.customization), which the item screen (popupMenuView) reads when
 * the item is added to the cart. A row that disallows write-in shows its text disabled.
 */
class CustomizationPresenterImpl(
    private val view: CustomizationViewContract,
    private val popupMenuView: PopupMenuView
) : CustomizationPresenter {

    private var data: MenuItemCustomization? = null

    override fun bind(data: MenuItemCustomization) {
        this.data = data
        view.setCustomization(data.customization)
        if (data.disallowWriteIn) view.disable() else view.enable()
    }

    override fun onTextChanged(text: CharSequence) {
        data?.customization = text.toString()
    }

    /**
     * Nothing to do: the text is stored as it changes, whatever the focus.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
    }
}
