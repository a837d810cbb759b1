/*
 * Holds one order item for a vendor and ticket; customItem and menuItem have no defaults and must
 * be passed.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class JalriLorOrderItem(
  val eventVendorId: String, 
  val customItem: Optional<OrderCustomItem?>, 
  val menuItem: Optional<OrderMenuItem>, 
  val ticketId: String
)
