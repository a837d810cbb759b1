package app.input

import x2.Optional

/**
 * password and passwordConfirmation are required; token and oldPassword default to Absent.
 */
data class SetNewPassword(
  val token: Optional<String> = Optional.Absent, 
  val oldPassword: Optional<String> = Optional.Absent, 
  val password: String, 
  val passwordConfirmation: String
)
