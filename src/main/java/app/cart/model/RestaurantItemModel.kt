package app.cart.model

/**
 * The restaurant-name row that heads each vendor's items in the order-details items section.
 */
data class RestaurantItemModel(val name: String?) : OrderRow {
    override val rowType: Int
        get() = 0
}
