/*
 * Injector contract for SelectCardDialogFragment, with a Builder that creates the injector for one
 * fragment instance.
 */
package app.di.cart;

import com.qualafen.pelteria.ui.select_card.SelectCardDialogFragment;

import dagger.android.AndroidInjector;

public interface SelectCardDialogFragmentSubcomponent extends AndroidInjector<SelectCardDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<SelectCardDialogFragment> {
    }
}
