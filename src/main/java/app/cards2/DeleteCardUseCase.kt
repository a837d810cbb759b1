/*
 * Deletes a card through the repository and streams Result states: Loading, then Success carrying
 * Unit or Failure, and always Empty last.
 */
package app.cards2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result

class DeleteCardUseCase(
    private val cardRepository: CardRepository,
) {
    operator fun invoke(cardId: String): Flow<Result<Unit>> = flow {
        try {
            emit(Result.Loading())
            cardRepository.deleteCard(
                cardId = cardId
            )
            emit(Result.Success(value = Unit))
            emit(Result.Empty())
        } catch (e: Exception) {
            // Every caught exception is rewrapped as an HTTP_ERROR AppException, and a null
            // message becomes an empty string.
            emit(Result.Failure(
                throwable = AppException(
                    errorType = ErrorType.HTTP_ERROR,
                    errorMessage = e.message.orEmpty()
                )
            ))
            emit(Result.Empty())
        }
    }
}
