/*
 * Reads and writes the card details object of the cancel-order mutation. It pairs a nullable
 * cardType, which StringValueAdapter decodes into CardIssuer2, with a required integer last4. Keys
 * are matched by their position in RESPONSE_NAMES.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import app.graphql.adapter.StringValueAdapter
import app.input.CardIssuer2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CardDetailsAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.CardDetails> {
  /**
   * Positions match the when branches in fromJson: 0 is cardType and 1 is last4.
   */
  private val RESPONSE_NAMES = listOf("cardType", "last4")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.CardDetails {
    var cardType: CardIssuer2? = null
    var last4: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cardType = StringValueAdapter.nullable().fromJson(reader, customScalarAdapters)
        // last4 goes through IntAdapter without nullable, so a JSON null here makes the read fail
        // instead of giving null.
        1 -> last4 = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the last4 key never appeared, last4!! throws NullPointerException. A missing cardType
    // simply stays null.
    return CancelMobileOrderingOrderByUserMutation.CardDetails(
        cardType = cardType,
        last4 = last4!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelMobileOrderingOrderByUserMutation.CardDetails) {
    writer.name("cardType")
    StringValueAdapter.nullable().toJson(writer, customScalarAdapters, value.cardType)
    writer.name("last4")
    IntAdapter.toJson(writer, customScalarAdapters, value.last4)

  }
}
