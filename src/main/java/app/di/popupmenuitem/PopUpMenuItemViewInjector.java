/*
 * Puts a PopUpMenuItemModel into the view's popUpMenuItemSingleOptionPresenter field by direct
 * assignment, so that field must stay reachable from this package.
 */
package app.di.popupmenuitem;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView;

public final class PopUpMenuItemViewInjector {

    public static void injectMembers(PopUpMenuItemSingleOptionView view, PopUpMenuItemModel presenter) {
        view.popUpMenuItemSingleOptionPresenter = presenter;
    }
}
