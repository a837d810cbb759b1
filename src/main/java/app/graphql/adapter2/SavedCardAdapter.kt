/*
 * Converts the card returned by CreateCardMutation, CreateCardMutation.CreateCardCard, between
 * JSON and Kotlin. It follows the same pattern as PaymentMethodAdapter but has eight keys, with no
 * expirationYear or isDefaultDelivery, and last4 is an integer here. fromJson gathers values in
 * any key order and builds the object after selectName returns -1. toJson writes the keys in
 * FIELD_NAMES order.
 */
package app.graphql.adapter2

import app.graphql.CreateCardMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object SavedCardAdapter : Adapter<CreateCardMutation.CreateCardCard> {
  /**
   * There are eight names at indices 0 to 7, each matching the when branch with the same number.
   * For example, last4 sits at 5 and token at 7.
   */
  private val FIELD_NAMES = listOf("cardType", "cardholderName", "expirationMonth", "id",
      "isDefault", "last4", "nickname", "token")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateCardMutation.CreateCardCard {
    var cardType: String? = null
    var cardholderName: String? = null
    var expirationMonth: Int? = null
    var id: String? = null
    var isDefault: Boolean? = null
    var last4: Int? = null
    var nickname: String? = null
    var token: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> cardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> cardholderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> expirationMonth = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // Here last4 is an Int, read and later written with IntAdapter, unlike the String last4
        // read by PaymentMethodAdapter.
        5 -> last4 = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // expirationMonth, id, isDefault, last4 and token are required, and any one of them missing
    // makes its !! throw a NullPointerException. cardType, cardholderName and nickname may be
    // null.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateCardMutation.CreateCardCard
  ) {
    writer.name("cardType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardType)

    writer.name("cardholderName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardholderName)

    writer.name("expirationMonth")
    IntAdapter.toJson(writer, customScalarAdapters, value.expirationMonth)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("isDefault")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)

    // last4 goes out as a JSON number, the same form fromJson expects, so a written card can be
    // read back by this adapter.
    writer.name("last4")
    IntAdapter.toJson(writer, customScalarAdapters, value.last4)

    writer.name("nickname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)

    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
