/*
 * Dagger Android injector for CouponsFragment, with the abstract Builder subclass Dagger uses to
 * create it.
 */
package app.di.discounts;

import app.di.module2.CouponsFragment;

import dagger.android.AndroidInjector;

public interface DiscountsFragmentBinding extends AndroidInjector<CouponsFragment> {
    abstract class Builder extends AndroidInjector.Builder<CouponsFragment> {
    }
}
