/*
 * Holds the address nested in CreateCard; only zipCode is required, and each other part defaults
 * to Optional.Absent.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class CreateCardAddressInput(
  val address1: Optional<String> = Optional.Absent, 
  val address2: Optional<String> = Optional.Absent, 
  val city: Optional<String> = Optional.Absent, 
  val state: Optional<String> = Optional.Absent, 
  val country: Optional<String> = Optional.Absent, 
  val zipCode: String
)
