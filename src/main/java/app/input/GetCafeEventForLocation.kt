package app.input

import x2.Optional

/**
 * time has no default, so callers must pass Optional.Absent to omit it.
 */
data class GetCafeEventForLocation(
  val cafeLocationId: String, 
  val time: Optional<Any>
)
