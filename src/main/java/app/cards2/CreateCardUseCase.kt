/*
 * Wraps the repository's add-card call in a cold flow of Result states: Loading, then Success with
 * the API response or Failure with the caught AppException, and Empty last in either case.
 */
package app.cards2

import com.apollographql.apollo3.api.ApolloResponse as ApiResponse
import app.graphql.CreateCardMutation
import app.input.CreateCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result3.AppException
import app.result3.Result

class CreateCardUseCase(
    private val cardRepository: CardRepository
) {
    operator fun invoke(
        createCard: CreateCard
    ): Flow<
            Result<ApiResponse<CreateCardMutation.CreateCardData>>
            > = flow {
        try {
            emit(Result.Loading())
            val response = cardRepository.addCard(
                createCard = createCard
            )

            emit(Result.Success(value = response))
            emit(Result.Empty())
        } catch (e: AppException) {
            // Only AppException is caught here; any other exception reaches the collector after
            // Loading.
            emit(Result.Failure(throwable = e))
            emit(Result.Empty())
        }
    }
}
