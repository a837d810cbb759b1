/*
 * Wraps a password change in a cold flow. Each collection emits Loading, calls the repository, and
 * then emits Success or Failure, each followed by Empty. Any other exception becomes an HTTP_ERROR
 * failure that carries its message, or an empty string when the message is null.
 */
package password

import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetNewPasswordUseCase(private val userRepository: UserRepository) {

    operator fun invoke(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Flow<Result<Unit>> = flow {
        try {
            emit(Result.Loading())
            userRepository.changePassword(currentPassword, newPassword, confirmPassword)
            emit(Result.Success(Unit))
            emit(Result.Empty())
        } catch (error: AppException) {
            emit(Result.Failure(error))
            emit(Result.Empty())
        } catch (e: Exception) {
            emit(Result.Failure(AppException(ErrorType.HTTP_ERROR, e.message.orEmpty())))
            emit(Result.Empty())
        }
    }
}
