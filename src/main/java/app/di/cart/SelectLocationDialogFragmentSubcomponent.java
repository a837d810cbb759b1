/*
 * Injector contract for SelectLocationDialogFragment, with a Builder that creates the injector for
 * one fragment instance.
 */
package app.di.cart;

import com.qualafen.pelteria.ui.select_location.SelectLocationDialogFragment;

import dagger.android.AndroidInjector;

public interface SelectLocationDialogFragmentSubcomponent extends AndroidInjector<SelectLocationDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<SelectLocationDialogFragment> {
    }
}
