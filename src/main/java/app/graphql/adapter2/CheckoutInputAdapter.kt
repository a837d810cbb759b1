/*
 * Serializes the variables of the order-cancel mutation as a single input field built by
 * VersionedIdInputAdapter. fromJson always throws.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import app.graphql.adapter.VersionedIdInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj

object CheckoutInputAdapter : Adapter<CancelMobileOrderingOrderByUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation) {
    // The key has to be written before the nested object, because each value inside a JSON object
    // must follow a name.
    writer.name("input")
    // Writing object here
    VersionedIdInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
