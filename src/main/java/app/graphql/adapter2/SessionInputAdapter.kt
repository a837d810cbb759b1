/*
 * Serializes the variables of CreateJalriLorOrderRequestMutation by writing its single input field
 * through CheckoutInputAdapter. fromJson always throws IllegalStateException, because variables
 * are only written and never parsed from a response.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import app.graphql.adapter.CheckoutInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SessionInputAdapter : Adapter<CreateJalriLorOrderRequestMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateJalriLorOrderRequestMutation) {
    writer.name("input")
    // The input object is required: obj() is not wrapped in nullable.
    CheckoutInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
