/*
 * Pairs an untyped version id with a subsidy amount held as whole cents.
 */
package app.input

data class MenuItemSubsidy(
  val versionId: Any, 
  val amountCents: Int
)
