/*
 * Writes a GetOrderDetails as input fields. requestId is a required string, and userContext is an
 * optional enum written through UserContextEnumAdapter. The caller supplies the braces, and
 * fromJson throws.
 */
package app.graphql.adapter

import app.input.GetOrderDetails
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional

object RequestContextInputAdapter : Adapter<GetOrderDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOrderDetails {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOrderDetails) {
      writer.name("requestId")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
      // Absent omits userContext. Present(null) writes JSON null through nullable(). Any other
      // Present value is written as the enum's raw string.
      if (value.userContext is Optional.Present) {
         writer.name("userContext")
         UserContextEnumAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.userContext)
      }
    }
}
