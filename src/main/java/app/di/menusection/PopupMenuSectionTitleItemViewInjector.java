/*
 * Assigns the given SectionTitlePresenter straight to a PopupMenuSectionTitleItemView's presenter
 * field, replacing any earlier value.
 */
package app.di.menusection;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title.PopupMenuSectionTitleItemView;

public final class PopupMenuSectionTitleItemViewInjector {

    public static void injectPresenter(PopupMenuSectionTitleItemView instance, SectionTitlePresenter presenter) {
        instance.presenter = presenter;
    }
}
