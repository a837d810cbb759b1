package app.graphql.adapter2

import app.graphql.CreateCardMutation
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object SavedCardAdapter : b_2<CreateCardMutation.CreateCardCard> {
  /**
   * There are eight keys, with no expirationYear or isDefaultDelivery. Branch numbers 0 to 7
   * follow these positions, so index 3 here is id.
   */
  private val FIELD_NAMES = listOf("cardType", "cardholderName", "expirationMonth", "id",
      "isDefault", "last4", "nickname", "token")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      CreateCardMutation.CreateCardCard {
    var cardType: String? = null
    var cardholderName: String? = null
    var expirationMonth: Int? = null
    var id: String? = null
    var isDefault: Boolean? = null
    // last4 is an Int, so leading zeros are lost: the digits 0042 become 42.
    var last4: Int? = null
    var nickname: String? = null
    var token: String? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        0 -> cardType = d_2.i.b(reader, customScalarAdapters)
        1 -> cardholderName = d_2.i.b(reader, customScalarAdapters)
        2 -> expirationMonth = d_2.b.b(reader, customScalarAdapters)
        3 -> id = d_2.a.b(reader, customScalarAdapters)
        4 -> isDefault = d_2.f.b(reader, customScalarAdapters)
        5 -> last4 = d_2.b.b(reader, customScalarAdapters)
        6 -> nickname = d_2.i.b(reader, customScalarAdapters)
        7 -> token = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // cardType, cardholderName and nickname may stay null. The rest throw NullPointerException if
    // never read.
    return CreateCardMutation.CreateCardCard(
      cardType = cardType,
      cardholderName = cardholderName,
      expirationMonth = expirationMonth!!,
      id = id!!,
      isDefault = isDefault!!,
      last4 = last4!!,
      nickname = nickname,
      token = token!!
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: CreateCardMutation.CreateCardCard
  ) {
    // Keys are written in FIELD_NAMES order, and all eight are always written.
    writer.y("cardType")
    d_2.i.a(writer, customScalarAdapters, value.cardType)

    writer.y("cardholderName")
    d_2.i.a(writer, customScalarAdapters, value.cardholderName)

    writer.y("expirationMonth")
    d_2.b.a(writer, customScalarAdapters, value.expirationMonth)

    writer.y("id")
    d_2.a.a(writer, customScalarAdapters, value.id)

    writer.y("isDefault")
    d_2.f.a(writer, customScalarAdapters, value.isDefault)

    writer.y("last4")
    d_2.b.a(writer, customScalarAdapters, value.last4)

    writer.y("nickname")
    d_2.i.a(writer, customScalarAdapters, value.nickname)

    writer.y("token")
    d_2.a.a(writer, customScalarAdapters, value.token)
  }
}
