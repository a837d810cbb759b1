/*
 * Maps GraphQL payment gateway strings to enum constants. fromRawValue returns UNKNOWN__ for any
 * string it does not recognise, and the Apollo EnumType descriptor lists only the four known
 * gateways.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class PaymentGateway(val value: String) {
	BRAINTREE("BRAINTREE"),
	PAYPAL("PAYPAL"),
	WORLDNET("WORLDNET"),
	CARDPOINTE("CARDPOINTE"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun fromRawValue(rawValue: String): PaymentGateway {
			return values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
		}

		private val descriptor = EnumType(
			"PaymentGateway", listOf(
				"BRAINTREE",
				"PAYPAL",
				"WORLDNET",
				"CARDPOINTE"
			)
		)
	}
}
