package app.input

import com.apollographql.apollo3.api.Optional

/**
 * One scanned unit of a vendor: it carries a menu item or a custom item, and the other stays
 * Absent.
 */
data class JalriLorInputCartItem(
  val eventVendorId: String, 
  val menuItem: Optional<JalriLorCartMenuItemInput> = Optional.Absent, 
  val customItem: Optional<JalriLorCustomItemInput> = Optional.Absent
)
