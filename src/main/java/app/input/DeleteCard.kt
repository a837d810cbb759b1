package app.input

/**
 * The one required field names the card to remove.
 */
data class DeleteCard(
  val cardId: String
)
