/*
 * Dagger Android subcomponent injecting a PopupMenuItemFragment; an empty abstract Builder
 * extending AndroidInjector.Builder creates the injector.
 */
package app.di.menus;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link PopupMenuItemFragment}.
 */
public interface PopupMenuItemFragmentSubcomponent extends AndroidInjector<PopupMenuItemFragment> {
    abstract class Builder extends AndroidInjector.Builder<PopupMenuItemFragment> {
    }
}
