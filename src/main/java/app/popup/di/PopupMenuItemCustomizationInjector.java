/*
 * Gives a PopupMenuItemCustomizationView its CustomizationPresenter by writing the public
 * presenter field directly, with no null check.
 */
package app.popup.di;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization.PopupMenuItemCustomizationView;

public final class PopupMenuItemCustomizationInjector {
  public static void injectPresenter(PopupMenuItemCustomizationView instance,
      CustomizationPresenter presenter) {
    instance.presenter = presenter;
  }
}
