/*
 * Loads an account's cards through the repository's updateCard call, passing the refresh flag on,
 * and streams Loading, then Success or Failure, then Empty.
 */
package app.cards2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.GetCardsResponse
import app.result3.AppException
import app.result3.Result

class GetCardsUseCase(
    private val cardsRepository: CardRepository,
) {
    operator fun invoke(
        accountId: String,
        refresh: Boolean
    ): Flow<Result<GetCardsResponse>> = flow {
        try {
            emit(Result.Loading())
            val response = cardsRepository.updateCard(
                accountId = accountId,
                refresh = refresh
            )
            emit(Result.Success(value = response))
            emit(Result.Empty())
        } catch (e: AppException) {
            emit(Result.Failure(throwable = e))
            emit(Result.Empty())
        }
    }
}
