/*
 * Says whether a price applies per item, per ounce or per pound. fromRawValue matches GraphQL
 * strings exactly, so "per_item" yields UNKNOWN__.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class PriceTypeEnum(val value: String) {
	PER_ITEM("PER_ITEM"),
	PER_OUNCE("PER_OUNCE"),
	PER_POUND("PER_POUND"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun fromRawValue(rawValue: String): PriceTypeEnum {
			return values().firstOrNull { it.value == rawValue } ?: UNKNOWN__
		}

		private val descriptor = EnumType(
			"PriceTypeEnum", listOf(
				"PER_ITEM",
				"PER_OUNCE",
				"PER_POUND"
			)
		)
	}
}
