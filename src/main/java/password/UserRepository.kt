/*
 * Suspending password change called by SetNewPasswordUseCase, which signals failure by throwing.
 */
package password

interface UserRepository {
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    )
}
