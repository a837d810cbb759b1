/*
 * Dagger Android subcomponent injecting a PopupMenuV2Fragment; an empty abstract Builder extending
 * AndroidInjector.Builder creates the injector.
 */
package app.di.menus;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2Fragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link PopupMenuV2Fragment}.
 */
public interface PopupMenuV2FragmentSubcomponent extends AndroidInjector<PopupMenuV2Fragment> {
    abstract class Builder extends AndroidInjector.Builder<PopupMenuV2Fragment> {
    }
}
