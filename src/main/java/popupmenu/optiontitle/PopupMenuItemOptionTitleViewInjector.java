/*
 * Assigns an OptionTitlePresenter directly to PopupMenuItemOptionTitleView's presenter field. The
 * view is in another package, so that field must stay public.
 */
package popupmenu.optiontitle;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title.PopupMenuItemOptionTitleView;

public final class PopupMenuItemOptionTitleViewInjector {
  /**
   * Injects the presenter into the view.
   */
  public static void injectPresenter(PopupMenuItemOptionTitleView popupMenuItemOptionTitleView,
      OptionTitlePresenter presenter) {
    popupMenuItemOptionTitleView.presenter = presenter;
  }
}
