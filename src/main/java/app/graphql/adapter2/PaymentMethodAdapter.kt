package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import b3.f_2
import b3.g_2
import x2.b_2
import x2.d_2
import x2.q_2

internal object PaymentMethodAdapter : b_2<GetUserPayloadQuery.Card> {
  /**
   * There are ten keys, and their positions 0 to 9 are the when branch numbers. A new key needs a
   * matching branch at the same index.
   */
  private val FIELD_NAMES = listOf("cardType", "cardholderName", "expirationMonth",
      "expirationYear", "id", "isDefault", "isDefaultDelivery", "last4", "nickname", "token")

  override fun b(reader: f_2, customScalarAdapters: q_2):
      GetUserPayloadQuery.Card {
    var cardType: String? = null
    var cardholderName: String? = null
    var expirationMonth: Int? = null
    var expirationYear: Int? = null
    var id: String? = null
    var isDefault: Boolean? = null
    var isDefaultDelivery: Boolean? = null
    // last4 is held as an Int, so leading zeros are not kept: the digits 0042 become 42.
    var last4: Int? = null
    var nickname: String? = null
    var token: String? = null

    while (true) {
      when (reader.Y0(FIELD_NAMES)) {
        0 -> cardType = d_2.i.b(reader, customScalarAdapters)
        1 -> cardholderName = d_2.i.b(reader, customScalarAdapters)
        2 -> expirationMonth = d_2.b.b(reader, customScalarAdapters)
        3 -> expirationYear = d_2.b.b(reader, customScalarAdapters)
        4 -> id = d_2.a.b(reader, customScalarAdapters)
        5 -> isDefault = d_2.f.b(reader, customScalarAdapters)
        6 -> isDefaultDelivery = d_2.f.b(reader, customScalarAdapters)
        7 -> last4 = d_2.b.b(reader, customScalarAdapters)
        8 -> nickname = d_2.i.b(reader, customScalarAdapters)
        9 -> token = d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only cardType, cardholderName and nickname may be null. Every other field throws
    // NullPointerException here if it never appeared.
    return GetUserPayloadQuery.Card(
      cardType = cardType,
      cardholderName = cardholderName,
      expirationMonth = expirationMonth!!,
      expirationYear = expirationYear!!,
      id = id!!,
      isDefault = isDefault!!,
      isDefaultDelivery = isDefaultDelivery!!,
      last4 = last4!!,
      nickname = nickname,
      token = token!!
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: q_2,
    value: GetUserPayloadQuery.Card
  ) {
    // All ten keys are always written, in FIELD_NAMES order.
    writer.y("cardType")
    d_2.i.a(writer, customScalarAdapters, value.cardType)

    writer.y("cardholderName")
    d_2.i.a(writer, customScalarAdapters, value.cardholderName)

    writer.y("expirationMonth")
    d_2.b.a(writer, customScalarAdapters, value.expirationMonth)

    writer.y("expirationYear")
    d_2.b.a(writer, customScalarAdapters, value.expirationYear)

    writer.y("id")
    d_2.a.a(writer, customScalarAdapters, value.id)

    writer.y("isDefault")
    d_2.f.a(writer, customScalarAdapters, value.isDefault)

    writer.y("isDefaultDelivery")
    d_2.f.a(writer, customScalarAdapters, value.isDefaultDelivery)

    writer.y("last4")
    d_2.b.a(writer, customScalarAdapters, value.last4)

    writer.y("nickname")
    d_2.i.a(writer, customScalarAdapters, value.nickname)

    writer.y("token")
    d_2.a.a(writer, customScalarAdapters, value.token)
  }
}
