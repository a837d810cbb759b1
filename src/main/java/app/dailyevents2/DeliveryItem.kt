/*
 * Tags list items that can sit in a delivery row with their delivery kind.
 */
package app.dailyevents2

sealed interface DeliveryItem {
  enum class DeliveryType {
    ORDER_PLACED,
    RESTAURANT;

    companion object {
      fun fromOrdinal(index: Int) = enumValues<DeliveryType>()[index]
    }
  }

  val deliveryType: DeliveryType
}
