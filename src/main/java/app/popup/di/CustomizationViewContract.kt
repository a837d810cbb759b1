package app.popup.di

/**
 * The special-instructions text box of the pop-up menu item screen
 * (PopupMenuItemCustomizationView), as its presenter drives it.
 */
interface CustomizationViewContract {
    fun setCustomization(customization: String)

    fun disable()

    fun enable()

    fun setVisibility(visible: Boolean)
}
