/*
 * Converts the result of CreateJalriLorOrderRequestMutation between JSON and Kotlin; the result
 * holds an optional order request and an optional error. The order request goes through
 * OrderStatusAdapter and the error through CreateOrderErrorAdapter. Both are made nullable, so a
 * JSON null round-trips as a Kotlin null. Reading accepts the two keys in either order, and
 * writing always emits orderRequest first.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object OrderResultAdapter : Adapter<CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestResult> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestResult {
        var _orderRequest: CreateJalriLorOrderRequestMutation.JalriLorOrderRequest? = null
        var _error: CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestError? = null

        while (true) {
            // Branch 0 handles "orderRequest" and 1 handles "error", matching their places in
            // FIELD_NAMES.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _orderRequest = OrderStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _error = CreateOrderErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Nothing is checked here, so both values may be null, or both set if the JSON holds both
        // keys. The adapter does not require exactly one of them.
        return CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestResult(
            orderRequest = _orderRequest,
            error = _error
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestResult) {
        writer.name("orderRequest")
        OrderStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.orderRequest)

        writer.name("error")
        CreateOrderErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }

    private val FIELD_NAMES = listOf(
        "orderRequest",
        "error"
    )
}
