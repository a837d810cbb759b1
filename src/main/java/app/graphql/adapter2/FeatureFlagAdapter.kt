/*
 * Turns a JSON object with a required boolean enabled and a required string name into
 * GetFeatureFlagQuery.FeatureFlag, and writes one back in the order enabled, name.
 */
package app.graphql.adapter2

import app.graphql.GetFeatureFlagQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object FeatureFlagAdapter : Adapter<GetFeatureFlagQuery.FeatureFlag> {
  private val RESPONSE_NAMES = listOf("enabled", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlagQuery.FeatureFlag {
    var _enabled: Boolean? = null
    var _name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither field is optional: if the object lacked enabled or name, that local is still null
    // and the !! throws, so a FeatureFlag never comes back half filled.
    return GetFeatureFlagQuery.FeatureFlag(
        enabled = _enabled!!,
        name = _name!!
    )
  }

  /**
   * The output order is fixed by these calls, not by RESPONSE_NAMES.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeatureFlagQuery.FeatureFlag) {
    writer.name("enabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
