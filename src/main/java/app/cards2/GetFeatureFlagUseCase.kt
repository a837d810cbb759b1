/*
 * Turns a feature-flag lookup through CardsRepository into a cold Flow of Result states: Loading,
 * then Success or Failure, then Empty.
 */
package app.cards2

import app.cards.CardsRepository
import app.graphql.GetFeatureFlagQuery
import app.input.GetFeatureFlag
import app.result3.AppException
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.apollographql.apollo3.api.ApolloResponse

class GetFeatureFlagUseCase(private val cardsRepository: CardsRepository) {
    operator fun invoke(featureFlag: GetFeatureFlag): Flow<Result<ApolloResponse<GetFeatureFlagQuery.Data>>> =
        flow {
            try {
                emit(Result.Loading())
                emit(Result.Success(cardsRepository.getFeatureFlag(featureFlag)))
                emit(Result.Empty())
            } catch (e: AppException) {
                // Only AppException is caught, so any other exception from getFeatureFlag reaches
                // the collector.
                emit(Result.Failure(e))
                emit(Result.Empty())
            }
        }
}
