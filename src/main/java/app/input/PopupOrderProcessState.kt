package app.input

import x2.t_2

enum class PopupOrderProcessState(val value: String) {
	UNPROCESSED("UNPROCESSED"),
	PROCESSED("PROCESSED"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Exact string match; anything else, including lowercase, falls back to UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String): PopupOrderProcessState {
			return values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
		}

		private val descriptor = t_2(
			"PopupOrderProcessState", listOf(
				"UNPROCESSED",
				"PROCESSED"
			)
		)
	}
}
