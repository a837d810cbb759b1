/*
 * Member-injection helpers that set a PopupMenuHeaderView's imageLoader and presenter fields
 * directly; each method writes one field, so they can be called in either order.
 */
package popup;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header.PopupMenuHeaderView;

import imageloading.ImageLoader;

public final class PopupMenuHeaderViewInjector {
  public static void injectImageLoader(PopupMenuHeaderView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(PopupMenuHeaderView instance, PopupPresenter presenter) {
    instance.presenter = presenter;
  }
}
