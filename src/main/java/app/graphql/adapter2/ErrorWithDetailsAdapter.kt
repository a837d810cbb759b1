package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

/**
 * Each details entry is read with ErrorMessageAdapter3, which needs both message and codeAsString
 * in every entry.
 */
internal object ErrorWithDetailsAdapter : b_2<DeleteCardMutation.Error> {
  private val FIELD_NAMES = listOf("code", "message", "details")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      DeleteCardMutation.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<DeleteCardMutation.Detail>? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        0 -> code = d_2.b.b(reader, customScalarAdapters)
        1 -> message = d_2.a.b(reader, customScalarAdapters)
        2 -> details = d_2.b(d_2.a(d_2.d(ErrorMessageAdapter3, false, 1, null)))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing code or message throws NullPointerException. details stays null when the key never
    // appears.
    return DeleteCardMutation.Error(
      code = code!!,
      message = message!!,
      details = details
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: DeleteCardMutation.Error
  ) {
    // Keys are written in FIELD_NAMES order.
    writer.y("code")
    d_2.b.a(writer, customScalarAdapters, value.code)

    writer.y("message")
    d_2.a.a(writer, customScalarAdapters, value.message)

    writer.y("details")
    d_2.b(d_2.a(d_2.d(ErrorMessageAdapter3, false, 1, null))).a(
      writer, customScalarAdapters, value.details)
  }
}
