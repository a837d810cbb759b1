/*
 * Dagger Android subcomponent injecting a CytaLixFragment, with an empty abstract Builder
 * extending AndroidInjector.Builder to create it.
 */
package app.di.menus;

import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.CytaLixFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link CytaLixFragment}.
 */
public interface CytaLixFragmentSubcomponent extends AndroidInjector<CytaLixFragment> {
    abstract class Builder extends AndroidInjector.Builder<CytaLixFragment> {
    }
}
