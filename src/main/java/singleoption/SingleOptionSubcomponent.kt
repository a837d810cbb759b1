package singleoption

import app.di.popupmenuitem.PopUpMenuItemModule
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects a single-option row of the pop-up menu item screen; the row is its own presenter.
 */
@Subcomponent(modules = [PopUpMenuItemModule::class])
interface SingleOptionSubcomponent : AndroidInjector<PopUpMenuItemSingleOptionView> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PopUpMenuItemSingleOptionView>()
}
