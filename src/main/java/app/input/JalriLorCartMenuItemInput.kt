package app.input

/**
 * quantity is a Double, since items priced per ounce or pound are weighed.
 */
data class JalriLorCartMenuItemInput(
  val menuItemId: String, 
  val priceType: PriceTypeEnum, 
  val quantity: Double
)
