/*
 * Converts order status strings to constants and falls back to UNKNOWN__ for anything
 * unrecognised.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class OrderStatus(val rawValue: String) {
  PENDING("PENDING"),
  ACCEPTED("ACCEPTED"),
  DECLINED("DECLINED"),
  CANCELED("CANCELED"),
  READY_FOR_PICKUP("READY_FOR_PICKUP"),
  ABANDONED("ABANDONED"),
  /**
   * The literal string "UNKNOWN__" also resolves here, because this constant's rawValue matches
   * it.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The descriptor carries the schema name MobileOrderingOrderStatus and the six real statuses,
     * without UNKNOWN__.
     */
    private val descriptor: EnumType = EnumType("MobileOrderingOrderStatus", listOf(
          "PENDING",
          "ACCEPTED",
          "DECLINED",
          "CANCELED",
          "READY_FOR_PICKUP",
          "ABANDONED"
      ))

    /**
     * Uses an exact, case-sensitive scan, so "ready_for_pickup" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): OrderStatus {
      for (order_status in OrderStatus.values()) {
        if (order_status.rawValue == rawValue) return order_status
      }
      return UNKNOWN__
    }
  }
}
