/*
 * Carries a subsidy amount in cents and its redemption code for an order request.
 */
package app.input

data class OrderRequestSubsidy(
	val amountCents: Int,
	val redemptionCode: String
)
