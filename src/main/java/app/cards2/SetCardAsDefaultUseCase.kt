/*
 * Runs setCardAsDefault as a cold Flow: Loading, then Success(Unit) or Failure, and Empty in both
 * cases.
 */
package app.cards2

import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetCardAsDefaultUseCase(private val cardRepository: CardRepository) {
    operator fun invoke(cardId: String): Flow<Result<Unit>> = flow {
        try {
            emit(Result.Loading())
            cardRepository.setCardAsDefault(cardId)
            emit(Result.Success(Unit))
            emit(Result.Empty())
        } catch (e: Exception) {
            // Every exception is mapped to an HTTP_ERROR AppException, and a null message becomes
            // an empty string.
            emit(Result.Failure(AppException(ErrorType.HTTP_ERROR, e.message ?: "")))
            emit(Result.Empty())
        }
    }
}
