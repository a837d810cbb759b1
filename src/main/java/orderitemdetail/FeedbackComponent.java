package orderitemdetail;

import com.qualafen.pelteria.ui.order_details.list.view.order_item_detail_container.list.view.order_item.OrderItemDetailView;

import dagger.android.AndroidInjector;

/**
 * Injector for the order-item rows inside an order's restaurant container; the container's
 * adapter creates one per row through RestaurantContainerBuilder.create(view).
 */
public interface FeedbackComponent extends AndroidInjector<OrderItemDetailView> {
  abstract class RestaurantContainerBuilder extends AndroidInjector.Builder<OrderItemDetailView> {}
}
