package app.delivery

import app.dailyevents2.UiDeliveryRestaurant

/**
 * Presenter of one delivery restaurant card in the horizontal delivery carousel.
 */
interface DeliveryContainerPresenter {

    fun bind(data: UiDeliveryRestaurant)

    /** The card was tapped. */
    fun refresh()

    /** The card's measured height spec, handed on so the carousel's other rows can match it. */
    fun forwardPosition(heightMeasureSpec: Int)
}
