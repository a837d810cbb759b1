package password

import app.input.SetNewPassword
import app.result3.AppException
import app.result3.ErrorType
import com.apollographql.apollo3.api.Optional
import remote.CardRequest

/**
 * Changes the signed-in user's password through the SetNewPassword mutation. An error in the
 * payload (or a response without data) is thrown as an AppException carrying the server's message,
 * which SetNewPasswordUseCase turns into a Failure.
 */
class PasswordRepository(private val remoteSource: CardRequest) : UserRepository {

    override suspend fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        val response = remoteSource.setNewPassword(
            SetNewPassword(
                oldPassword = Optional.Present(currentPassword),
                password = newPassword,
                passwordConfirmation = confirmPassword
            )
        )
        val error = response.data?.setNewPassword?.error
        if (error != null) {
            throw AppException(ErrorType.HTTP_ERROR, error.message)
        }
        if (response.data == null) {
            throw AppException(ErrorType.HTTP_ERROR, response.errors?.firstOrNull()?.message.orEmpty())
        }
    }
}
