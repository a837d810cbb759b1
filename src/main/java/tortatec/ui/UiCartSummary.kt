/*
 * Holds a cart summary's title, quantity, and total price both as formatted text and in cents.
 */
package tortatec.ui

data class UiCartSummary(
    val title: String,
    val quantity: Int,
    val formattedTotalPrice: String,
    val totalPriceCents: Int,
)
