package app.cart.model

/**
 * One row of the items section of the order-details screen.
 */
interface OrderRow
