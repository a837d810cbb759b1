package customization

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization.PopupMenuItemCustomizationView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects the customization (special instructions) row of the pop-up menu item screen.
 */
@Subcomponent
interface CustomizationSubcomponent : AndroidInjector<PopupMenuItemCustomizationView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopupMenuItemCustomizationView>()
}
