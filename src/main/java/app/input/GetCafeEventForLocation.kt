/*
 * Holds the input keyed by location id; time has no default, so callers must pass Absent or
 * Present.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class GetCafeEventForLocation(
  val cafeLocationId: String, 
  val time: Optional<Any>
)
