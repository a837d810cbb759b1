package app.graphql.adapter

import app.input.GetOrderDetails
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.Optional
import x2.StringAdapter
import x2.nullable
import x2.optional

object RequestContextInputAdapter : Adapter<GetOrderDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderDetails {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderDetails) {
      // requestId is required and is always written first.
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      if (value.userContext is Optional.Present) {
         writer.name("userContext")
         // nullable() then optional() around the enum adapter let Absent omit the key and let a
         // present null pass through.
         UserContextEnumAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.userContext)
      }
    }
}
