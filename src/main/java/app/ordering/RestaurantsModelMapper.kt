/*
 * Declares how schedule event responses become restaurant rows. Delivery events give a list of
 * delivery restaurants, and cafe events give restaurants grouped by meal period. Popup events give
 * a list for a meal period that the caller has already parsed.
 */
package app.ordering

import app.dailyevents2.MealPeriodSection.MealPeriod
import app.dailyevents2.UiCafeRestaurant
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiPopupRestaurant
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse

interface RestaurantsModelMapper {

    fun mapDeliverySlots(deliveryEvent: DeliveryEventResponse): List<UiDeliveryRestaurant>

    fun mapCafeMealPeriods(cafeEventResponse: CafeEventResponse): Map<MealPeriod, List<UiCafeRestaurant>>

    fun mapPopupItems(popupEventResponse: PopupEventResponse, mealPeriod: MealPeriod): List<UiPopupRestaurant>
}
