/*
 * Maps the root data object of GetFeatureFlagQuery. Its only selected field, getFeatureFlag, is
 * parsed and written by FeatureFlagResultAdapter under obj() and nullable() wrappers.
 */
package app.graphql.adapter2

import app.graphql.GetFeatureFlagQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object GetFeatureFlagQueryAdapter : Adapter<GetFeatureFlagQuery.Data> {
  private val RESPONSE_NAMES = listOf("getFeatureFlag")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlagQuery.Data {
    var _getFeatureFlag: GetFeatureFlagQuery.GetFeatureFlag? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only possible match. When the object has no getFeatureFlag field, the
        // local stays null and Data holds null, with no error raised.
        0 -> _getFeatureFlag = FeatureFlagResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFeatureFlagQuery.Data(
        getFeatureFlag = _getFeatureFlag
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFeatureFlagQuery.Data) {
    // The nullable() wrapper writes a null getFeatureFlag as a JSON null rather than leaving the
    // field out.
    writer.name("getFeatureFlag")
    FeatureFlagResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getFeatureFlag)
  }
}
