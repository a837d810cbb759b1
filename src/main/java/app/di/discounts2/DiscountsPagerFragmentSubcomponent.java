/*
 * Declares injection of DiscountsPagerFragment through AndroidInjector; the nested Builder extends
 * AndroidInjector.Builder for that same fragment type.
 */
package app.di.discounts2;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.DiscountsPagerFragment;

import dagger.android.AndroidInjector;

public interface DiscountsPagerFragmentSubcomponent extends AndroidInjector<DiscountsPagerFragment> {
	abstract class Builder extends dagger.android.AndroidInjector.Builder<DiscountsPagerFragment> {
	}
}
