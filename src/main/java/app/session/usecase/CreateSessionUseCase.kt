/*
 * Wraps session creation in a Flow that emits Loading, then Success or Failure, and then Empty on
 * each of these paths. An AppException passes through unchanged. Any other Exception becomes an
 * HTTP_ERROR carrying its message, or an empty message.
 */
package app.session.usecase

import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.graphql.CreateSessionMutation

class CreateSessionUseCase(private val sessionRepository: SessionRepository) {

    fun createSession(nonce: String): Flow<Result<CreateSessionMutation.CreateSession>> = flow {
        try {
            emit(Result.Loading())
            val session = sessionRepository.createSession(nonce)
            emit(Result.Success(session))
            emit(Result.Empty())
        } catch (exception: AppException) {
            emit(Result.Failure(throwable = exception))
            emit(Result.Empty())
        } catch (e: Exception) {
            emit(Result.Failure(throwable = AppException(ErrorType.HTTP_ERROR, e.message.orEmpty())))
            emit(Result.Empty())
        }
    }
}
