/*
 * Wraps one repository call for an order-creation request in a cold flow of Result states: Loading
 * first, then Success with the response or, on AppException, Failure, each followed by Empty.
 */
package app.galsaria

import com.apollographql.apollo3.api.ApolloResponse as ApiResponse
import app.graphql.CreateJalriLorOrderRequestMutation
import app.input.JalriLorCreateOrderRequest
import app.result3.AppException
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateOrderUseCase(
    private val jalriLorRepository: JalriLorRepository
) {
    operator fun invoke(request: JalriLorCreateOrderRequest): Flow<Result<ApiResponse<CreateJalriLorOrderRequestMutation.Data>>> = flow {
        try {
            emit(Result.Loading())
            val response = jalriLorRepository.fetchPaymentMethod(request)
            emit(Result.Success(response))
            emit(Result.Empty())
        } catch (e: AppException) {
            emit(Result.Failure(e))
            emit(Result.Empty())
        }
    }
}
