/*
 * Runs the repository's fetchOrderStatus for a location id inside a cold flow, so each collection
 * repeats the call and receives Loading, then Success or Failure, then Empty.
 */
package app.galsaria

import com.apollographql.apollo3.api.ApolloResponse as ApiResponse
import app.graphql.GetCafeEventForLocationQuery
import app.result3.AppException
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCafeEventForLocationUseCase(
    private val jalriLorRepository: JalriLorRepository
) {
    operator fun invoke(locationId: String): Flow<Result<ApiResponse<GetCafeEventForLocationQuery.Data>>> = flow {
        try {
            emit(Result.Loading())
            val response = jalriLorRepository.fetchOrderStatus(locationId)
            emit(Result.Success(response))
            // Empty follows Success here and Failure below, so both caught outcomes end on the
            // same state.
            emit(Result.Empty())
        } catch (e: AppException) {
            emit(Result.Failure(e))
            emit(Result.Empty())
        }
    }
}
