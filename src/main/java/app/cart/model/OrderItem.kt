package app.cart.model

/**
 * An ordered item row: quantity, name, line price (already multiplied by quantity) and its option
 * lines.
 */
data class OrderItem(
    val id: Long,
    val quantity: Int,
    val name: String?,
    val price: String?,
    val isFreeOption: Boolean,
    val isSelected: Boolean,
    val options: List<OptionDetailModel>
) : OrderRow {
    override val rowType: Int
        get() = 1
}
