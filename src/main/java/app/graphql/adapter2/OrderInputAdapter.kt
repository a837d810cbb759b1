package app.graphql.adapter2

import app.graphql.DeleteCardMutation
import app.graphql.adapter.RemoveCardInputAdapter
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object OrderInputAdapter : b_2<DeleteCardMutation> {
  override fun b(reader: f_2, customScalarAdapters: q_2):
      DeleteCardMutation {
    // This adapter only writes. Reading always throws IllegalStateException.
    error("Input type used in output position")
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: DeleteCardMutation
  ) {
    // The whole mutation input is sent under one input key.
    writer.y("input")
    d_2.d(RemoveCardInputAdapter, false, 1, null).a(writer, customScalarAdapters, value.input)
  }
}
