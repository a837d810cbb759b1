/*
 * Reads and writes the Discount of the pop-up order details query as the two JSON fields
 * displayName and displayAmountCents.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Both fields are required. An absent or null displayName or displayAmountCents throws when the
 * Discount is built.
 */
object DisplayPriceAdapter : Adapter<GetPopupOrderDetailsQuery.Discount> {
  /**
   * The index selectName returns follows this list's order, so 0 is displayName and 1 is
   * displayAmountCents in the when below.
   */
  private val RESPONSE_FIELDS = listOf("displayName", "displayAmountCents")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopupOrderDetailsQuery.Discount {
    var _displayName: String? = null
    var _displayAmountCents: Int? = null
    while (true) {
      // Fields may come in any order; any result other than 0 or 1 ends the loop, leaving unread
      // fields null.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _displayAmountCents = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetPopupOrderDetailsQuery.Discount(
      displayName = _displayName!!,
      displayAmountCents = _displayAmountCents!!
    )
  }

  /**
   * Only names and values are written here; the caller begins and ends the enclosing object, as
   * fromJson also reads inside an object it did not open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPopupOrderDetailsQuery.Discount) {
    writer.name("displayName")
    StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    writer.name("displayAmountCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.displayAmountCents)
  }
}
