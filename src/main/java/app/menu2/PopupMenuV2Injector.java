/*
 * Writes dependencies straight into fields of a PopupMenuV2Fragment: an image loader, the
 * presenter typed as MenuView, and providers of builders for header, menu item and section title
 * subcomponents. Each static method sets one field with no null check, and nothing enforces an
 * order between the calls.
 */
package app.menu2;

import app.di.menusection.PopupMenuSectionTitleItemViewSubcomponent;
import app.menu.di.MenuItemSubcomponent;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment;
import imageloading.ImageLoader;
import menuheader.PopupMenuHeaderSubcomponent;
import javax.inject.Provider;

public final class PopupMenuV2Injector {
    public static void injectImageLoader(
            PopupMenuV2Fragment menuV2Fragment, ImageLoader imageLoader) {
        menuV2Fragment.imageLoader = imageLoader;
    }

    /**
     * Storing the Provider rather than a builder lets the fragment call get whenever it needs a
     * builder, and a Provider may hand out a new one on each call.
     */
    public static void injectPopupMenuHeaderSubcomponentBuilderProvider(
            PopupMenuV2Fragment menuV2Fragment,
            Provider<PopupMenuHeaderSubcomponent.Builder> popupMenuHeaderSubcomponentBuilderProvider) {
        menuV2Fragment.popupMenuHeaderSubcomponentBuilderProvider = popupMenuHeaderSubcomponentBuilderProvider;
    }

    public static void injectPopupMenuItemSubcomponentBuilder(
            PopupMenuV2Fragment menuV2Fragment,
            Provider<MenuItemSubcomponent.Builder> popupMenuItemSubcomponentBuilder) {
        menuV2Fragment.popupMenuItemSubcomponentBuilder = popupMenuItemSubcomponentBuilder;
    }

    public static void injectPopupMenuSectionTitleSubcomponentBuilderProvider(
            PopupMenuV2Fragment menuV2Fragment,
            Provider<PopupMenuSectionTitleItemViewSubcomponent.Builder>
                    popupMenuSectionTitleSubcomponentBuilderProvider) {
        menuV2Fragment.popupMenuSectionTitleSubcomponentBuilderProvider = popupMenuSectionTitleSubcomponentBuilderProvider;
    }

    /**
     * Takes a MenuView, the type PopupMenuRouterFactory returns.
     */
    public static void injectPresenter(PopupMenuV2Fragment menuV2Fragment, MenuView presenter) {
        menuV2Fragment.presenter = presenter;
    }
}
