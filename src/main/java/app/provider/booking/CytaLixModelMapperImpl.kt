package app.provider.booking

import app.datetime2.DateFormatter
import app.ordering.option.AccountOption
import app.ordering.option.TitleOption
import app.ordering.option.UiDateOption
import app.popup.EnrollmentEntity
import javax.inject.Inject
import org.joda.time.LocalDate

class CytaLixModelMapperImpl @Inject constructor(
    private val dateFormatter: DateFormatter
) : CytaLixModelMapper {

    override fun createHeader(title: String) = TitleOption(title)

    /**
     * The stable sort keeps the stored order of the other accounts.
     */
    override fun mapAccounts(enrollments: List<EnrollmentEntity>, selectedAccountId: Long): List<AccountOption> =
        enrollments
            .sortedBy { it.accountId != selectedAccountId }
            .map { AccountOption(it.accountId, it.accountName.orEmpty()) }

    /**
     * Dates keep the schedule's order; each reads "Today" or its weekday and date.
     */
    override fun mapDates(dates: Set<LocalDate>): List<UiDateOption> =
        dates.map { UiDateOption(it, dateFormatter.formatDateOrToday(it)) }
}
