package orderitemdetail;

import app.cart.model.OrderItem;

/**
 * Presenter of one order-item row (OrderItemDetailView) on the order details screen.
 */
public interface TransactionOptions {

    /** Takes the row's item and has the view show it. */
    void setItem(OrderItem orderItem);
}
