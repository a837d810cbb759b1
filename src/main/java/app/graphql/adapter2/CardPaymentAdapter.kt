/*
 * Maps the payment transaction of the popup order details query to and from JSON. cardType may be
 * null, while ccLast4 and amountCents must be present. Reading fills one local per field and
 * builds the object at the end, and writing emits the three pairs in a fixed order.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object CardPaymentAdapter : Adapter<GetPopupOrderDetailsQuery.PaymentTransaction> {
  private val RESPONSE_FIELDS = listOf("cardType", "ccLast4", "amountCents")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopupOrderDetailsQuery.PaymentTransaction {
    var _cardType: String? = null
    var _ccLast4: String? = null
    var _amountCents: Int? = null
    while (true) {
      // For {"amountCents": 500, "ccLast4": "1234"}, index 2 and then index 1 fill the two
      // required slots, and cardType stays null, which the constructor accepts.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _cardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _ccLast4 = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _amountCents = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPopupOrderDetailsQuery.PaymentTransaction(
      cardType = _cardType,
      ccLast4 = _ccLast4!!,
      amountCents = _amountCents!!
    )
  }

  /**
   * Only name/value pairs are written here, so the caller must already have opened the surrounding
   * JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPopupOrderDetailsQuery.PaymentTransaction) {
    writer.name("cardType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardType)
    writer.name("ccLast4")
    StringAdapter.toJson(writer, customScalarAdapters, value.ccLast4)
    writer.name("amountCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
  }
}
