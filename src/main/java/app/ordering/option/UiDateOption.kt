/*
 * Date row for display lists that pairs a date with its preformatted text; two rows are equal when
 * both match.
 */
package app.ordering.option

import org.joda.time.LocalDate

data class UiDateOption(val localDate: LocalDate,
                        val displayDate: String): DisplayOption {

    override val displayType = DisplayOption.DisplayOptionType.DATE_OPTION
}
