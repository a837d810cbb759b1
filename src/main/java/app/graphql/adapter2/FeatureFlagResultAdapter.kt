/*
 * Reads and writes the result object of the feature flag query. The object holds an optional
 * error, read by ErrorResponseAdapter4, and an optional featureFlag, read by FeatureFlagAdapter.
 * Each is wrapped so that JSON null or a missing key yields null.
 */
package app.graphql.adapter2

import app.graphql.GetFeatureFlagQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeatureFlagResultAdapter : Adapter<GetFeatureFlagQuery.GetFeatureFlag> {
  /**
   * Index 0 is error and index 1 is featureFlag, matching the when branches below.
   */
  private val RESPONSE_NAMES = listOf("error", "featureFlag")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlagQuery.GetFeatureFlag {
    var error: GetFeatureFlagQuery.Error? = null
    var featureFlag: GetFeatureFlagQuery.FeatureFlag? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both fields are optional, so a response with an error, a flag, both or neither parses
        // without failure. Nothing here requires exactly one of them to be set.
        0 -> error = ErrorResponseAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> featureFlag = FeatureFlagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFeatureFlagQuery.GetFeatureFlag(
        error = error,
        featureFlag = featureFlag
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetFeatureFlagQuery.GetFeatureFlag) {
    // toJson writes both keys in list order, each as null when its value is absent.
    writer.name("error")
    ErrorResponseAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    writer.name("featureFlag")
    FeatureFlagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.featureFlag)

  }
}
