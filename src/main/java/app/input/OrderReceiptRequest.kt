/*
 * Receipt destinations; an Absent field is omitted, unlike Present(null).
 */
package app.input

import com.apollographql.apollo3.api.Optional

data class OrderReceiptRequest(
  val email: Optional<Any?> = Optional.Absent,
  val phoneNumber: Optional<Any?> = Optional.Absent
)
