package app.graphql.adapter

import app.input.OrderReceiptRequest
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.NullableAnyAdapter
import x2.Optional
import x2.optional

object ContactInputAdapter : Adapter<OrderReceiptRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderReceiptRequest {
        error("Input type used in output position")
    }

    /**
     * Both fields are optional, so with both Absent no pairs are written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderReceiptRequest) {
      if (value.email is Optional.Present) {
         writer.name("email")
         // email and phoneNumber use NullableAnyAdapter, so their JSON form follows the runtime
         // value, not a fixed string type.
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.email)
      }
      if (value.phoneNumber is Optional.Present) {
         writer.name("phoneNumber")
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.phoneNumber)
      }
    }
}
