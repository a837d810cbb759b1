package app.input

import x2.t_2

enum class PriceTypeEnum(val value: String) {
	PER_ITEM("PER_ITEM"),
	PER_OUNCE("PER_OUNCE"),
	PER_POUND("PER_POUND"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		/**
		 * Exact match over all constants; any unrecognized string, even empty, becomes UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String): PriceTypeEnum {
			return values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
		}

		private val descriptor = t_2(
			"PriceTypeEnum", listOf(
				"PER_ITEM",
				"PER_OUNCE",
				"PER_POUND"
			)
		)
	}
}
