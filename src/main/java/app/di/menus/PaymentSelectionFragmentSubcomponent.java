/*
 * Dagger Android subcomponent injecting a PaymentSelectionFragment; an empty abstract Builder
 * extending AndroidInjector.Builder creates the injector.
 */
package app.di.menus;

import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.PaymentSelectionFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link PaymentSelectionFragment}.
 */
public interface PaymentSelectionFragmentSubcomponent extends AndroidInjector<PaymentSelectionFragment> {
    abstract class Builder extends AndroidInjector.Builder<PaymentSelectionFragment> {
    }
}
