/*
 * Pairs a payment id with its OrderPayment type, and both are required.
 */
package app.input

data class OrderRequestPayment(
  val paymentId: String,
  val paymentType: OrderPayment
)
