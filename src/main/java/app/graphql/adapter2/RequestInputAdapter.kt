package app.graphql.adapter2

import app.graphql.UpdateCardMutation
import app.graphql.adapter.UpdateCardInputAdapter
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object RequestInputAdapter : b_2<UpdateCardMutation> {
  override fun b(reader: f_2, customScalarAdapters: q_2):
      UpdateCardMutation {
    // This adapter only writes. Reading always throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: UpdateCardMutation
  ) {
    // value.input goes out under the single input key.
    writer.y("input")
    d_2.d(UpdateCardInputAdapter, false, 1, null).a(writer, customScalarAdapters, value.input)
  }
}
