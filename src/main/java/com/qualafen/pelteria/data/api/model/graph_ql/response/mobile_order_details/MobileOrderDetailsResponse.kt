/*
 * Models one mobile order from the API, with its amounts in cents; the raw state string is parsed
 * into a private enum to answer whether the order was declined or canceled.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_request.UserPrice

data class MobileOrderDetailsResponse(
  val id: String,
  val requestId: String,
  val eventId: Long,
  val vendorName: String,
  val account: MobileOrderAccountResponse,
  val cardDetails: MobileOrderCardPaymentResponse?,
  val items: List<MobileOrderItemResponse>,
  val pickupInfo: MobileOrderPickupInfoResponse,
  val subsidyDiscountCents: Int,
  val couponDiscountCents: Int,
  val subtotalCents: Int,
  val taxCents: Int,
  val totalPaidCents: Int,
  val canceledAt: String?,
  val cancellableForUser: Boolean,
  val canceledByUser: Boolean,
  val location: MobileOrderLocationResponse?,
  val state: String,
  val cancellable: Boolean,
  val lockVersion: Int,
  val userPrice: UserPrice
) {
  /**
   * The state is parsed again on every read; nothing is cached.
   */
  private val orderState: OrderState
    get() = OrderState.parse(state)

  val isDeclinedOrCanceled: Boolean
    get() =
      when (orderState) {
        // Every other state, including unrecognized strings, gives false.
        OrderState.DECLINED, OrderState.CANCELED -> true
        else -> false
      }

  private enum class OrderState {
    ACCEPTED,
    PENDING,
    DECLINED,
    CANCELED,
    READY_FOR_PICKUP,
    UNKNOWN;

    companion object {
      private val orderStateValues: Map<String, OrderState> = values().associateBy { it.name }

      fun parse(state: String): OrderState {
        // The input is upper-cased first, so "ready_for_pickup" finds READY_FOR_PICKUP; an
        // unmatched string such as "shipped" yields UNKNOWN instead of throwing.
        return orderStateValues[state.uppercase()] ?: UNKNOWN
      }
    }
  }
}
