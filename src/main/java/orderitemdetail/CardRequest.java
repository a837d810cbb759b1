package orderitemdetail;

import app.cart.model.OrderItem;

/**
 * What the order-item presenter asks of OrderItemDetailView.
 */
public interface CardRequest {

    void showItem(OrderItem orderItem);
}
