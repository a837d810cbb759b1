/*
 * Holds the order lookup keyed by requestId, with a UserContext that may be omitted or sent as
 * null.
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class GetOrderDetails(
  val requestId: String, 
  val userContext: Optional<UserContext?>
)
