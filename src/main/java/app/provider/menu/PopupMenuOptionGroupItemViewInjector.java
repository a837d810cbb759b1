/*
 * Writes the presenter straight into the view's presenter field, so that field must remain
 * accessible from this package.
 */
package app.provider.menu;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.list.view.menu_option_group.PopupMenuOptionGroupItemView;

public final class PopupMenuOptionGroupItemViewInjector {
  public static void injectPresenter(
      PopupMenuOptionGroupItemView instance,
      PopupMenuOptionGroupPresenter presenter) {
    instance.presenter = presenter;
  }
}
