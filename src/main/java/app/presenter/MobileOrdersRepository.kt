/*
 * Declares the suspending cancel call that CancelMobileOrderUseCase invokes.
 */
package app.presenter

interface MobileOrdersRepository {
    suspend fun cancelOrder(requestId: String, version: String)
}
