package app.popup.di

import app.menu.MenuItemCustomization
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization.PopupMenuItemCustomizationView

/**
 * Hands the customization (special instructions) row's data to its view.
 */
class CustomizationViewHolder(private val view: PopupMenuItemCustomizationView) : BaseViewHolder<MenuItemCustomization>(view) {

    override fun bind(data: MenuItemCustomization) {
        view.bind(data)
    }
}
