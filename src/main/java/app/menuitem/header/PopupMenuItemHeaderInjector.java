/*
 * Static setters that write straight into a PopupMenuItemHeaderView's fields.
 */
package app.menuitem.header;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header.PopupMenuItemHeaderView;
import imageloading.ImageLoader;

public final class PopupMenuItemHeaderInjector {
    public static void setHeaderPresenter(
            PopupMenuItemHeaderView instance, ImageLoader headerPresenter) {
        // setHeaderPresenter takes an ImageLoader and stores it in imageLoader, while
        // setHeaderState fills presenter.
        instance.imageLoader = headerPresenter;
    }

    public static void setHeaderState(PopupMenuItemHeaderView instance, HeaderPresenter headerState) {
        instance.presenter = headerState;
    }
}
