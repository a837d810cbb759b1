package app.session.usecase

import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.CheckReloginQuery

class CheckForReloginUseCase(private val sessionRepository: SessionRepository) {

    /**
     * Emits exactly one result, with no Loading or Empty state.
     */
    fun checkForRelogin(): Flow<Result<ApolloResponse<CheckReloginQuery.CheckReloginData>>> = flow {
        try {
            val response = sessionRepository.checkForRelogin()
            emit(Result.Success(response))
        } catch (e: Throwable) {
            // Every exception, the repository's AppException (a Throwable) included, becomes an
            // HTTP_ERROR failure, with an empty message when the exception has none.
            emit(Result.Failure(throwable = AppException(ErrorType.HTTP_ERROR, e.message.orEmpty())))
        }
    }
}
