package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

/**
 * Reads and writes one detail entry, and both fields are required.
 */
internal object ErrorMessageAdapter3 : b_2<DeleteCardMutation.Detail> {
  private val FIELD_NAMES = listOf("message", "codeAsString")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      DeleteCardMutation.Detail {
    var message: String? = null
    var codeAsString: String? = null

    while (true) {
      // Branch numbers are positions in FIELD_NAMES, so the list and the branches must be
      // reordered together. Any other result ends the loop.
      when (reader.Y0(FIELD_NAMES)) {
        0 -> message = d_2.a.b(reader, customScalarAdapters)
        1 -> codeAsString = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // !! throws NullPointerException when a field never appeared.
    return DeleteCardMutation.Detail(
      message = message!!,
      codeAsString = codeAsString!!
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: DeleteCardMutation.Detail
  ) {
    writer.y("message")
    d_2.a.a(writer, customScalarAdapters, value.message)

    writer.y("codeAsString")
    d_2.a.a(writer, customScalarAdapters, value.codeAsString)
  }
}
