/*
 * Serializes the variables of GetFeatureFlagQuery by writing its single input field through
 * NameInputAdapter. fromJson always throws, because these variables are only ever written and
 * never read back from a response.
 */
package app.graphql.adapter2

import app.graphql.GetFeatureFlagQuery
import app.graphql.adapter.NameInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object OrderInputAdapter2 : Adapter<GetFeatureFlagQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFeatureFlagQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetFeatureFlagQuery) {
    writer.name("input")
    NameInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
