package app.graphql.adapter2

import app.graphql.ErrorInfo
import app.graphql.UpdateCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object ResponseErrorAdapter : b_2<UpdateCardMutation.Error> {
  /**
   * The order must match the when branches below. For example, index 2 reads details.
   */
  private val FIELD_NAMES = listOf("code", "message", "details")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      UpdateCardMutation.Error {
    var code: Int? = null
    var message: String? = null
    var details: List<ErrorInfo>? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        0 -> code = d_2.b.b(reader, customScalarAdapters)
        1 -> message = d_2.a.b(reader, customScalarAdapters)
        // A repeated key overwrites the earlier value. Unlike code and message, details stays null
        // when the key is absent.
        2 -> details = d_2.b(d_2.a(d_2.d(ErrorInfoAdapter2, false, 1, null)))
            .b(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing code or message throws NullPointerException here.
    return UpdateCardMutation.Error(
      code = code!!,
      message = message!!,
      details = details
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: UpdateCardMutation.Error
  ) {
    // Fields are written in the same order as FIELD_NAMES.
    writer.y("code")
    d_2.b.a(writer, customScalarAdapters, value.code)

    writer.y("message")
    d_2.a.a(writer, customScalarAdapters, value.message)

    writer.y("details")
    d_2.b(d_2.a(d_2.d(ErrorInfoAdapter2, false, 1, null))).a(
      writer, customScalarAdapters, value.details)
  }
}
