package menuheader

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header.PopupMenuHeaderView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects the header row (vendor image, name, pick-up times) of the pop-up vendor menu.
 */
@Subcomponent
interface PopupMenuHeaderSubcomponent : AndroidInjector<PopupMenuHeaderView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupMenuHeaderView>()
}
