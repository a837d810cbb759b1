package rows

/**
 * One line of a price summary (subtotal, tax, fee, discount, total). A bold row is drawn as the
 * primary line; a discount row as the secondary (highlighted) line.
 */
class PriceRow(
    val name: String?,
    val price: String?,
    val isBold: Boolean,
    val isDiscount: Boolean
) {
    val amount: String?
        get() = price

    val isPrimary: Boolean
        get() = isBold

    val isSecondary: Boolean
        get() = isDiscount
}
