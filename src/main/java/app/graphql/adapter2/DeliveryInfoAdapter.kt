/*
 * Parses and writes the location attached to an order in the cancel-order mutation's response.
 * fromJson gathers name, building and cafeLocation in any order through selectName, then builds
 * the location. toJson writes the same three keys back in list order. building and cafeLocation
 * are nested objects, handled by NameFieldAdapter and IdNameAdapter2.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The order's location: name and building are required, cafeLocation may be absent or null.
 */
object DeliveryInfoAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Location2> {
  /**
   * Indices 0, 1 and 2 in the when below refer to this order.
   */
  private val RESPONSE_NAMES = listOf("name", "building", "cafeLocation")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Location2 {
    var _name: String? = null
    var _building: CancelMobileOrderingOrderByUserMutation.Building? = null
    var _cafeLocation: CancelMobileOrderingOrderByUserMutation.CafeLocation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike cafeLocation, building is read without nullable(), so it is treated as a required
        // nested object.
        1 -> _building = NameFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _cafeLocation = IdNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing name or building makes its !! throw NullPointerException.
    return CancelMobileOrderingOrderByUserMutation.Location2(
        name = _name!!,
        building = _building!!,
        cafeLocation = _cafeLocation
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.Location2) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("building")
    NameFieldAdapter.obj().toJson(writer, customScalarAdapters, value.building)
    writer.name("cafeLocation")
    // A null cafeLocation is written as JSON null rather than being left out.
    IdNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.cafeLocation)
  }
}
