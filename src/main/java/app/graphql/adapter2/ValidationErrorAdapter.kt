package app.graphql.adapter2

import app.graphql.CheckReloginQuery
import app.graphql.CodeMessage
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object ValidationErrorAdapter : b_2<CheckReloginQuery.CheckReloginError> {
  /**
   * Positions here drive the when branches. Reordering the list alone would store values in the
   * wrong variables.
   */
  private val FIELD_NAMES = listOf("code", "message", "details")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      CheckReloginQuery.CheckReloginError {
    var code: Int? = null
    var message: String? = null
    var details: List<CodeMessage>? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        0 -> code = d_2.b.b(reader, customScalarAdapters)
        1 -> message = d_2.a.b(reader, customScalarAdapters)
        2 -> details = d_2.b(d_2.a(d_2.d(CodeMessageAdapter, false, 1, null)))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    // code and message are required and throw NullPointerException if absent. details may stay
    // null.
    return CheckReloginQuery.CheckReloginError(
      code = code!!,
      message = message!!,
      details = details
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CheckReloginQuery.CheckReloginError
  ) {
    // Writing follows the FIELD_NAMES order.
    writer.y("code")
    d_2.b.a(writer, customScalarAdapters, value.code)

    writer.y("message")
    d_2.a.a(writer, customScalarAdapters, value.message)

    writer.y("details")
    d_2.b(d_2.a(d_2.d(CodeMessageAdapter, false, 1, null))).a(writer,
        customScalarAdapters, value.details)
  }
}
