/*
 * Holds the session-creation input, where every field defaults to Optional.Absent and may be set
 * independently.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class CreateSession(
  val username: Optional<String?> = Optional.Absent, 
  val password: Optional<String?> = Optional.Absent, 
  val device: Optional<DeviceAttributes?> = Optional.Absent, 
  val posOperator: Optional<Boolean?> = Optional.Absent, 
  val omniauthRequest: Optional<Boolean?> = Optional.Absent, 
  val nonce: Optional<String?> = Optional.Absent
)
