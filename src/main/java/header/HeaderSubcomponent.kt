package header

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header.PopupMenuItemHeaderView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects the header row (item image, name, description) of the pop-up menu item screen.
 */
@Subcomponent
interface HeaderSubcomponent : AndroidInjector<PopupMenuItemHeaderView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupMenuItemHeaderView>()
}
