/*
 * Dagger Android injector for DeliveryOrderHistoryItemView, with an abstract Builder subclass
 * through which Dagger creates it.
 */
package app.delivery.di;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order.DeliveryOrderHistoryItemView;
import dagger.android.AndroidInjector;

public interface DeliveryOrderHistoryItemInjector extends AndroidInjector<DeliveryOrderHistoryItemView>
{
	abstract class Builder extends AndroidInjector.Builder<DeliveryOrderHistoryItemView>
	{
	}
}
