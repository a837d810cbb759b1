/*
 * Exception carrying the cart's and the current restaurant names; as a data class it compares by
 * both.
 */
package com.qualafen.pelteria.manager.popup_cart.exception

data class InvalidRestaurantException(
    val cartRestaurantName: String,
    val currentRestaurantName: String
) : Exception()
