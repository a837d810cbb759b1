package app.cart.model

/**
 * One row of the items section of the order-details screen.
 */
interface OrderRow {
    /** 0 for a restaurant-name row, 1 for an order item. */
    val rowType: Int
}
