/*
 * Reads and writes the Building type of CancelMobileOrderingOrderByUserMutation, which carries a
 * single required string, name.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object NameFieldAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Building> {
  private val RESPONSE_NAMES = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Building {
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // With one entry in RESPONSE_NAMES, 0 is the only index selectName can match, so any other
        // return ends the loop.
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A Building object without name fails here with a NullPointerException rather than producing
    // an empty name.
    return CancelMobileOrderingOrderByUserMutation.Building(
        name = _name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.Building) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
