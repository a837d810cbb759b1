/*
 * Dagger subcomponent and builder through which dagger.android injects the members of a
 * PopupMenuItemOptionTitleView instance.
 */
package popupmenu.optiontitle

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title.PopupMenuItemOptionTitleView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@dagger.Subcomponent
interface OptionTitleSubcomponent : AndroidInjector<PopupMenuItemOptionTitleView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupMenuItemOptionTitleView>()

}
