/*
 * Holds whether a popup order is processed, parsed from GraphQL strings. Any unmatched value, such
 * as "DONE", becomes UNKNOWN__, which the descriptor leaves out.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class PopupOrderProcessState(val value: String) {
	UNPROCESSED("UNPROCESSED"),
	PROCESSED("PROCESSED"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun fromRawValue(rawValue: String): PopupOrderProcessState {
			return values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
		}

		private val descriptor = EnumType(
			"PopupOrderProcessState", listOf(
				"UNPROCESSED",
				"PROCESSED"
			)
		)
	}
}
