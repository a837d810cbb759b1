/*
 * Holds a password change where token and oldPassword may be omitted, but the new password and its
 * confirmation are required.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class SetNewPassword(
  val token: Optional<String> = Optional.Absent, 
  val oldPassword: Optional<String> = Optional.Absent, 
  val password: String, 
  val passwordConfirmation: String
)
