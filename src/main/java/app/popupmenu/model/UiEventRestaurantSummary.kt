/*
 * Holds the restaurant name, event window, location text, image URL and rewards flag.
 */
package app.popupmenu.model

data class UiEventRestaurantSummary(
    val restaurantName: String,
    val eventWindowTime: String,
    val accountAndLocation: String,
    val restaurantImageUrl: String,
    val isRewardsEligible: Boolean
)
