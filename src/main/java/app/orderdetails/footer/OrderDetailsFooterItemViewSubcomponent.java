/*
 * Dagger subcomponent that injects an OrderDetailsFooterItemView using OrderDetailsFooterModule's
 * bindings; its nested Builder is how the parent graph creates one.
 */
package app.orderdetails.footer;

import com.qualafen.pelteria.ui.order_details.list.view.footer.OrderDetailsFooterItemView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = OrderDetailsFooterModule.class)
public interface OrderDetailsFooterItemViewSubcomponent extends AndroidInjector<OrderDetailsFooterItemView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OrderDetailsFooterItemView> {

    }

}
