/*
 * Holds the update for the card named by cardId; nickname and makeDefaultDelivery change only when
 * set to Present.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class UpdateCard(
  val cardId: String, 
  val nickname: Optional<String> = Optional.Absent, 
  val makeDefaultDelivery: Optional<Boolean> = Optional.Absent
)
