/*
 * Dagger Android injector for popup menu item list views, built through the standard
 * AndroidInjector builder.
 */
package app.menu.di

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.PopupMenuItemListItemView
import dagger.android.AndroidInjector

interface MenuItemSubcomponent : AndroidInjector<PopupMenuItemListItemView> {

    abstract class Builder : AndroidInjector.Builder<PopupMenuItemListItemView>()
}
