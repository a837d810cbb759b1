/*
 * Writes the given PopupMenuItemOptionPresenter into the view's presenter field, replacing any
 * presenter set earlier.
 */
package app.popupmenuitem.presenter;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option.PopupMenuItemOptionView;

public final class PopupMenuItemOptionViewInjector2 {
	public static void injectPresenter(PopupMenuItemOptionView popupMenuItemOptionView, PopupMenuItemOptionPresenter presenter) {
		popupMenuItemOptionView.presenter = presenter;
	}
}
