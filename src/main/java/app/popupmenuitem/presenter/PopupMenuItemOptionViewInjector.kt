/*
 * Subcomponent that injects a PopupMenuItemOptionView with the presenter module installed. This
 * lets the view receive a PopupMenuItemOptionPresenter backed by PopupMenuItemOptionPresenterImpl.
 */
package app.popupmenuitem.presenter

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option.PopupMenuItemOptionView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [PopupMenuItemOptionPresenterProvider::class])
interface PopupMenuItemOptionViewInjector : AndroidInjector<PopupMenuItemOptionView> {
    @Subcomponent.Builder
    abstract class PopupMenuItemOptionInjectorBuilder : AndroidInjector.Builder<PopupMenuItemOptionView>()
}
