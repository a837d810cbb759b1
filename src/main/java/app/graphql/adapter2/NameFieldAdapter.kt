package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.Adapters
import x2.CustomScalarAdapters

/**
 * Maps a Building object that carries only name.
 */
object NameFieldAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Building> {
  private val RESPONSE_NAMES = listOf("name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Building {
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If name is absent or null, the !! throws NullPointerException, so no Building is ever built
    // without a name.
    return CancelMobileOrderingOrderByUserMutation.Building(
        name = _name!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.Building) {
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
