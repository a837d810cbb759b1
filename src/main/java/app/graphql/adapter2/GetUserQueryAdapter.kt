package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object GetUserQueryAdapter : b_2<GetUserPayloadQuery.Data> {
  private val FIELD_NAMES = listOf("getUser")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      GetUserPayloadQuery.Data {
    var getUser: GetUserPayloadQuery.GetUser? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        // Any index other than 0 ends reading. A repeated getUser overwrites the earlier value.
        0 -> getUser = d_2.b(d_2.d(AccountResultAdapter, false, 1, null)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // The key getUser maps to the property user2, which is null when the key is absent.
    return GetUserPayloadQuery.Data(
      user2 = getUser
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: GetUserPayloadQuery.Data
  ) {
    // The value is written back under getUser, not user2.
    writer.y("getUser")
    d_2.b(d_2.d(AccountResultAdapter, false, 1, null)).a(writer, customScalarAdapters,
        value.user2)
  }
}
