package com.qualafen.pelteria.scenes.scan_to_pay.model

/**
 * A scanned code carrying the event and its items, read with Gson: items maps each event vendor id
 * to the entries bought from that vendor. Each entry holds a menu item or a custom item, and a
 * count of units.
 */
data class DataModel(
    val eventId: String,
    val items: Map<String, List<CartItem>>
) {

    data class CartItem(
        val count: Int,
        val menuItem: MenuItem?,
        val customItem: CustomItem?
    )

    /**
     * priceType is the ordinal of the price type enum.
     */
    data class MenuItem(
        val id: String,
        val priceType: Int,
        val quantity: Double
    )

    data class CustomItem(
        val name: String,
        val preTaxPriceCents: Int,
        val salesTaxCents: Int,
        val taxCategoryId: String?,
        val taxRate: Any?
    )
}
