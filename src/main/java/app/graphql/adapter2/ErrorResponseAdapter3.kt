package app.graphql.adapter2

import app.graphql.UpdateCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

/**
 * The only field is error, and it may be null.
 */
internal object ErrorResponseAdapter3 : b_2<UpdateCardMutation.UpdateCard> {
  private val FIELD_NAMES = listOf("error")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      UpdateCardMutation.UpdateCard {
    var error: UpdateCardMutation.Error? = null

    while (true) {
      // There is a single known key, so any other index ends reading.
      when (reader.Y0(FIELD_NAMES)) {
        0 -> error = d_2.b(d_2.d(ResponseErrorAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return UpdateCardMutation.UpdateCard(
      error = error
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: UpdateCardMutation.UpdateCard
  ) {
    // The error key is always written, whatever its value.
    writer.y("error")
    d_2.b(d_2.d(ResponseErrorAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.error)
  }
}
