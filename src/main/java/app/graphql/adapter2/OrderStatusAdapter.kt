/*
 * Reads and writes the order request object returned by CreateJalriLorOrderRequestMutation. The
 * object holds a required id, a required state that CurrencyEnumAdapter maps to OrderRequestState,
 * and an optional paymentGatewayError string.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import app.graphql.adapter.CurrencyEnumAdapter
import app.input.OrderRequestState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderStatusAdapter : Adapter<CreateJalriLorOrderRequestMutation.JalriLorOrderRequest> {
  /**
   * Index 0 is id, index 1 is state and index 2 is paymentGatewayError. Other keys are skipped.
   */
  private val RESPONSE_NAMES = listOf("id", "state", "paymentGatewayError")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation.JalriLorOrderRequest {
    var id: String? = null
    var state: OrderRequestState? = null
    var paymentGatewayError: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The same CurrencyEnumAdapter decodes state here and encodes it in toJson, so both
        // directions change together.
        1 -> state = CurrencyEnumAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter accepts JSON null, and a missing key also leaves this field null.
        // id and state use non-null adapters and must be present.
        2 -> paymentGatewayError = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent id or state throws NullPointerException at its !!.
    return CreateJalriLorOrderRequestMutation.JalriLorOrderRequest(
        id = id!!,
        state = state!!,
        paymentGatewayError = paymentGatewayError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateJalriLorOrderRequestMutation.JalriLorOrderRequest) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("state")
    CurrencyEnumAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("paymentGatewayError")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.paymentGatewayError)

  }
}
