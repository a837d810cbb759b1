/*
 * Converts CancelMobileOrderingOrderByUserMutation.CafeLocation, an id and a name both read as
 * strings, between JSON and Kotlin. fromJson gathers them in any input order, and toJson writes id
 * and then name.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object IdNameAdapter2 : Adapter<CancelMobileOrderingOrderByUserMutation.CafeLocation> {
  /**
   * selectName returns these positions, 0 for id and 1 for name, to the when below.
   */
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.CafeLocation {
    var _id: String? = null
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required: a location object missing either one throws a NullPointerException
    // at its !! instead of yielding a partial CafeLocation.
    return CancelMobileOrderingOrderByUserMutation.CafeLocation(
        id = _id!!,
        name = _name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.CafeLocation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
