package app.input

import com.apollographql.apollo3.api.Optional

/**
 * eventId, idempotencyKey and items are required; coupon, subsidy, payment and receipt default to
 * Optional.Absent.
 */
data class JalriLorCreateOrderRequest(
  val eventId: String, 
  val idempotencyKey: String, 
  val items: List<JalriLorOrderItem>, 
  val coupon: Optional<OrderRequestCoupon> = Optional.Absent, 
  val subsidy: Optional<OrderRequestSubsidy> = Optional.Absent, 
  val payment: Optional<OrderRequestPayment> = Optional.Absent, 
  val receipt: Optional<OrderReceiptRequest> = Optional.Absent
)
