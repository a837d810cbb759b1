/*
 * Dagger Android injector subcomponent that supplies members injection for RateOrderItemFragment
 * through its nested builder.
 */
package app.di.popup_feedback;

import com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item.RateOrderItemFragment;

import dagger.android.AndroidInjector;

public interface RateOrderItemSubcomponent extends AndroidInjector<RateOrderItemFragment> {

  abstract class Builder extends AndroidInjector.Builder<RateOrderItemFragment> {}
}
