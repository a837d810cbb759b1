/*
 * Serializes GetUserPayloadQuery's input variable as a single string field. It only writes,
 * because reading the value back from a response is rejected.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object InputObjectAdapter : Adapter<GetUserPayloadQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery {
    // Always throws an IllegalStateException: this value is only ever sent, never parsed from
    // JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery) {
    writer.name("input")
    StringAdapter.toJson(writer, customScalarAdapters, value.input)
  }
}
