package app.provider.menu

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.list.view.menu_option_group.PopupMenuOptionGroupItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects an option group row of a pop-up menu item.
 */
@Subcomponent
interface PopupMenuOptionGroupComponent : AndroidInjector<PopupMenuOptionGroupItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupMenuOptionGroupItemView>()
}
