package app.provider.booking

import app.ordering.option.AccountOption
import app.ordering.option.TitleOption
import app.ordering.option.UiDateOption
import app.popup.EnrollmentEntity
import org.joda.time.LocalDate

/**
 * Builds the rows of the date and location picker.
 */
interface CytaLixModelMapper {

    fun createHeader(title: String): TitleOption

    /**
     * One option per enrolled account, the selected account first.
     */
    fun mapAccounts(enrollments: List<EnrollmentEntity>, selectedAccountId: Long): List<AccountOption>

    fun mapDates(dates: Set<LocalDate>): List<UiDateOption>
}
