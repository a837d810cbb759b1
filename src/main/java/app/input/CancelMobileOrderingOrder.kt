package app.input

/**
 * lockVersion is the order version the cancel applies to; both fields are required.
 */
data class CancelMobileOrderingOrder(
  val id: String, 
  val lockVersion: Int
)
