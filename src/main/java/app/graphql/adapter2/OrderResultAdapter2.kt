/*
 * Converts the cancel-order result of CancelMobileOrderingOrderByUserMutation, which pairs an
 * optional error with an optional order. Each is delegated to RequestErrorAdapter or OrderAdapter
 * through obj() and nullable(), and toJson writes error before order.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object OrderResultAdapter2 : Adapter<CancelMobileOrderingOrderByUserMutation.CancelOrderResult> {
  private val RESPONSE_NAMES = listOf("error", "order")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.CancelOrderResult {
    var _error: CancelMobileOrderingOrderByUserMutation.Error? = null
    var _order: CancelMobileOrderingOrderByUserMutation.Order? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _error = RequestErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Neither field is checked, so every combination produces a CancelOrderResult: both
        // absent, both present, or only one. Telling success from failure is left to the code that
        // reads the result.
        1 -> _order = OrderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CancelMobileOrderingOrderByUserMutation.CancelOrderResult(
        error = _error,
        order = _order
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.CancelOrderResult) {
    writer.name("error")
    RequestErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)

    // A null order is written as a JSON null, not skipped.
    writer.name("order")
    OrderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.order)
  }
}
