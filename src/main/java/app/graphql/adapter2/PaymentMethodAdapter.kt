/*
 * Converts a saved card, GetUserPayloadQuery.Card, between JSON and Kotlin. fromJson keeps one
 * nullable local per key, sets each one as selectName matches its name, and builds the Card once
 * the object has no more names. toJson writes all ten keys back in FIELD_NAMES order. The index in
 * each when branch must match the position of its name in FIELD_NAMES, so adding, removing or
 * reordering a name means renumbering the branches.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object PaymentMethodAdapter : Adapter<GetUserPayloadQuery.Card> {
  /**
   * There are ten names at indices 0 to 9. For example, isDefaultDelivery sits at index 6, which
   * matches the branch that assigns isDefaultDelivery.
   */
  private val FIELD_NAMES = listOf("cardType", "cardholderName", "expirationMonth",
      "expirationYear", "id", "isDefault", "isDefaultDelivery", "last4", "nickname", "token")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserPayloadQuery.Card {
    var cardType: String? = null
    var cardholderName: String? = null
    var expirationMonth: Int? = null
    var expirationYear: Int? = null
    var id: String? = null
    var isDefault: Boolean? = null
    var isDefaultDelivery: Boolean? = null
    var last4: String? = null
    var nickname: String? = null
    var token: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // cardType, cardholderName and nickname use NullableStringAdapter and may be null. id,
        // last4 and token use StringAdapter, while the expiration fields and the two flags use
        // IntAdapter and BooleanAdapter.
        0 -> cardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> cardholderName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> expirationMonth = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> expirationYear = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isDefaultDelivery = BooleanAdapter.fromJson(reader, customScalarAdapters)
        7 -> last4 = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Seven fields are forced with !!. A response missing one of them, such as token, throws a
    // NullPointerException here after the whole object has been read, so a partial Card is never
    // returned.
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserPayloadQuery.Card
  ) {
    writer.name("cardType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardType)

    writer.name("cardholderName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardholderName)

    writer.name("expirationMonth")
    IntAdapter.toJson(writer, customScalarAdapters, value.expirationMonth)

    writer.name("expirationYear")
    IntAdapter.toJson(writer, customScalarAdapters, value.expirationYear)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("isDefault")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)

    writer.name("isDefaultDelivery")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefaultDelivery)

    writer.name("last4")
    StringAdapter.toJson(writer, customScalarAdapters, value.last4)

    // nickname is written even when null: the name is already out, and NullableStringAdapter then
    // emits a JSON null for it.
    writer.name("nickname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)

    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
