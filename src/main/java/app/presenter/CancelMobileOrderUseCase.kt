/*
 * Wraps a mobile order cancellation in a cold flow that emits Loading, calls the repository, then
 * emits Success or Failure, each followed by Empty.
 */
package app.presenter

import app.result3.AppException
import app.result3.Result
import kotlinx.coroutines.flow.flow

class CancelMobileOrderUseCase(private val IMobileOrdersRepository: MobileOrdersRepository) {
    operator fun invoke(requestId: String, version: String) = flow<Result<Unit>> {
        try {
            emit(Result.Loading())
            IMobileOrdersRepository.cancelOrder(requestId, version)
            emit(Result.Success(Unit))
            emit(Result.Empty())
        } catch (exception: AppException) {
            // Only AppException is caught here; other exceptions reach the collector.
            emit(Result.Failure(exception))
            emit(Result.Empty())
        }
    }
}
