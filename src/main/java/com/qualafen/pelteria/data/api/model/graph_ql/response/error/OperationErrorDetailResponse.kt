/*
 * Holds one operation error's code, message and affected item ids, and tells whether that code
 * belongs to a fixed set.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.error

data class OperationErrorDetailResponse(
  val codeAsString: String,
  val message: String,
  val itemIds: List<Int>
) {
  /**
   * The code is matched as an exact string against the listed values, so any other string,
   * including one with spaces, gives false.
   */
  val isKnownErrorCode: Boolean
    get() = when (codeAsString) {
      "40003",
      "40009",
      "40017",
      "40025",
      "40055",
      "40057",
      "40305",
      "40309",
      "40313",
      "40317",
      "40507",
      "40509",
      "40511",
      "40513",
      "40515",
      "40517",
      "40518",
      "40520",
      "40521",
      "40523",
      "40705",
      "40709",
      "40713",
      "400013" -> true
      else -> false
    }
}
