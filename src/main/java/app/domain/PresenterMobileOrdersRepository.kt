package app.domain

/**
 * What a presenter needs to cancel a mobile order; implemented by app.di.module.MobileOrdersRepository,
 * which throws AppException when the cancel fails.
 */
interface PresenterMobileOrdersRepository {
    suspend fun cancelMobileOrder(orderId: String, userId: String)
}
