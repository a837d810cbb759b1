package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.Adapters
import x2.CustomScalarAdapters

object InputObjectAdapter : Adapter<GetUserPayloadQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery {
    // This adapter only writes. Reading this type from a response always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery) {
    // The input variable is written as a single string field.
    writer.name("input")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.input)
  }
}
