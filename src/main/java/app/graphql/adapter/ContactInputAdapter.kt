/*
 * Writes an OrderReceiptRequest as input-object fields, and both fields are optional. With email
 * and phoneNumber both Absent, toJson writes nothing, so the caller's wrapper yields an empty
 * object. Parsing is unsupported.
 */
package app.graphql.adapter

import app.input.OrderReceiptRequest
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.optional

object ContactInputAdapter : Adapter<OrderReceiptRequest> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderReceiptRequest {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderReceiptRequest) {
      // NullableAnyAdapter writes a Present null as JSON null and any other Present value as an
      // arbitrary JSON value. Absent omits the key.
      if (value.email is Optional.Present) {
         writer.name("email")
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.email)
      }
      if (value.phoneNumber is Optional.Present) {
         writer.name("phoneNumber")
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.phoneNumber)
      }
    }
}
