/*
 * Lists the states a popup order request can report as GraphQL enum values. fromRawValue searches
 * all eight constants in order and returns UNKNOWN__ when none matches, so an unrecognised server
 * state does not throw.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class PopupOrderRequestState(val value: String) {
	AUTHORIZED("AUTHORIZED"),
	CANCELED("CANCELED"),
	PAID("PAID"),
	PENDING("PENDING"),
	REFUNDED("REFUNDED"),
	UNPAID("UNPAID"),
	ABORTED("ABORTED"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun fromRawValue(rawValue: String): PopupOrderRequestState {
			return values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
		}

		private val descriptor = EnumType(
			"PopupOrderRequestState", listOf(
				"AUTHORIZED",
				"CANCELED",
				"PAID",
				"PENDING",
				"REFUNDED",
				"UNPAID",
				"ABORTED"
			)
		)
	}
}
