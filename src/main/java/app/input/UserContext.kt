/*
 * Maps the UserContext schema enum to Kotlin, matching raw strings exactly and falling back to
 * UNKNOWN__ for any unrecognized value.
 */
package app.input

import com.apollographql.apollo3.api.EnumType

enum class UserContext(val rawValue: String) {
  CUSTOMER("CUSTOMER"), 
  VENDOR("VENDOR"), 
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the two schema values, since UNKNOWN__ is a client-side fallback.
     */
    private val schemaType: EnumType = EnumType("UserContext", listOf("CUSTOMER", "VENDOR"))

    // Unrecognized raw values map to UNKNOWN__
    fun fromRawValue(rawValue: String):
        UserContext {
      // The comparison is case-sensitive, so "customer" finds no match and falls through to
      // UNKNOWN__.
      for (enumValue in values()) {
        if (enumValue.rawValue == rawValue) {
          return enumValue
        }
      }
      return UNKNOWN__
    }
  }
}
