/*
 * Dagger subcomponent that injects an OrderHistoryFragment; the empty Builder inherits
 * AndroidInjector.Builder, which takes the fragment instance.
 */
package app.orderhistory;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderHistoryInjector extends AndroidInjector<OrderHistoryFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderHistoryFragment> {

    }
}
