package enrollments

/**
 * What one row of the location settings list shows: the account's name, the building's address,
 * and whether its delete button is offered (edit mode).
 */
data class UiEnrollment(
    val id: Long,
    val name: String?,
    val address: String?,
    val isDeletable: Boolean
)
