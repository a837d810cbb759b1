/*
 * Binding module in which each method returns its argument unchanged under an interface type:
 * OrderDetailsMapper for DefaultOrderDetailsMapper, and OrderDetailsView for
 * OrderDetailsPresenter.
 */
package app.orders;

import app.cart.di.DefaultOrderDetailsMapper;
import app.cart.di.OrderDetailsMapper;

public class OrderModule {

    OrderDetailsMapper provideOrderRepository(DefaultOrderDetailsMapper orderRepository) {
        return orderRepository;
    }

    OrderDetailsView provideOrderDetailsView(OrderDetailsPresenter presenter) {
        return presenter;
    }

}
