/*
 * Holds the input for adding a card: token, processor and address are required, and every other
 * field defaults to Optional.Absent so it is left out of the request.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class CreateCard(
  val cardToken: String, 
  val expiration: Optional<String> = Optional.Absent, 
  val processor: PaymentGateway, 
  val nickname: Optional<String> = Optional.Absent, 
  val cardholderName: Optional<String> = Optional.Absent, 
  val makeDefault: Optional<Boolean> = Optional.Absent, 
  val makeDefaultDelivery: Optional<Boolean> = Optional.Absent, 
  val address: CreateCardAddressInput
)
