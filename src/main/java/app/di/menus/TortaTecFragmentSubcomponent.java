/*
 * Dagger Android subcomponent injecting a TortaTecFragment, with an empty abstract Builder
 * extending AndroidInjector.Builder to create it.
 */
package app.di.menus;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.TortaTecFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link TortaTecFragment}.
 */
public interface TortaTecFragmentSubcomponent extends AndroidInjector<TortaTecFragment> {
    abstract class Builder extends AndroidInjector.Builder<TortaTecFragment> {
    }
}
