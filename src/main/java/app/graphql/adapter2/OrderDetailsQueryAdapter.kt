/*
 * Serializes the variables of GetPopupOrderDetailsQuery: toJson writes the getOrderDetails value
 * through RequestContextInputAdapter wrapped in obj().
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import app.graphql.adapter.RequestContextInputAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

internal object OrderDetailsQueryAdapter : Adapter<GetPopupOrderDetailsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPopupOrderDetailsQuery {
    // Reading is not supported for this type, so every call to fromJson throws an
    // IllegalStateException with this message from error().
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPopupOrderDetailsQuery
  ) {
    writer.name("getOrderDetails")
    RequestContextInputAdapter.obj().toJson(
      writer, customScalarAdapters, value.getOrderDetails)
  }
}
