package app.domain

/**
 * Cancels a mobile order on the user's behalf. Implementations throw AppException when the
 * back-end refuses or cannot be reached.
 */
interface PresenterMobileOrdersRepository {
    suspend fun cancelMobileOrder(orderId: String, userId: String)
}
