/*
 * Converts a GetPopupOrderDetailsQuery PopupOrderDetails to and from JSON. Each of its nine keys
 * is matched by position in FIELD_NAMES and sent to its own adapter. These cover plain strings,
 * the two state types through SecondWrapperStringAdapter and WrapperStringAdapter, a free-form
 * time through AnyAdapter, four lists of order objects, and the userPrice totals through
 * PriceBreakdownAdapter2. Reading gathers values until no known key remains and then enforces
 * which fields must be present. Writing emits all nine keys in list order.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery.PopupOrderDetails
import app.graphql.GetPopupOrderDetailsQuery.UserPrice1 as PopupUserPrice
import app.graphql.adapter.SecondWrapperStringAdapter
import app.graphql.adapter.WrapperStringAdapter
import app.input.PopupOrderProcessState
import app.input.PopupOrderRequestState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object OrderDetailsAdapter : Adapter<PopupOrderDetails> {
    /**
     * Indexes 0 to 8 in this list correspond to the when branches in fromJson. Adding, removing or
     * moving a name requires shifting those branches to match.
     */
    private val FIELD_NAMES = listOf("requestId", "requestState", "orderFulfilledTime", "processState", "items", "discounts", "payments", "paymentTransaction", "userPrice")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PopupOrderDetails {
        var requestId: kotlin.String? = null
        var requestState: PopupOrderRequestState? = null
        // Typed as Any because AnyAdapter returns whatever JSON value it finds (string, number,
        // map or list) without conversion.
        var orderFulfilledTime: kotlin.Any? = null
        var processState: PopupOrderProcessState? = null
        var items: List<app.graphql.GetPopupOrderDetailsQuery.Item?>? = null
        var discounts: List<app.graphql.GetPopupOrderDetailsQuery.Discount?>? = null
        var payments: List<app.graphql.GetPopupOrderDetailsQuery.Payment?>? = null
        var paymentTransaction: List<app.graphql.GetPopupOrderDetailsQuery.PaymentTransaction?>? = null
        var userPrice: PopupUserPrice? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> requestId = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> requestState = SecondWrapperStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> orderFulfilledTime = com.apollographql.apollo3.api.AnyAdapter.fromJson(reader, customScalarAdapters)
                3 -> processState = WrapperStringAdapter.fromJson(reader, customScalarAdapters)
                // items is the only list with an outer nullable(), so it alone may be JSON null at
                // the list level. Elements in all four lists may be null.
                4 -> items = OrderItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // discounts, payments and paymentTransaction use list() without an outer
                // nullable(), and their !! checks below also reject absent keys.
                5 -> discounts = DisplayPriceAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                6 -> payments = DisplayAmountAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                7 -> paymentTransaction = CardPaymentAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                8 -> userPrice = PriceBreakdownAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> {
                    // Every field except items is required. One missing key, such as no userPrice,
                    // makes the matching !! throw NullPointerException, while a missing items just
                    // leaves items null.
                    return PopupOrderDetails(requestId = requestId!!, requestState = requestState!!, orderFulfilledTime = orderFulfilledTime!!, processState = processState!!, items = items, discounts = discounts!!, payments = payments!!, paymentTransaction = paymentTransaction!!, userPrice = userPrice!!)
                }
            }
        }
    }

    /**
     * Writes in FIELD_NAMES order and opens no object itself, so the caller must supply the
     * surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PopupOrderDetails) {
        writer.name("requestId")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.requestId)
        writer.name("requestState")
        SecondWrapperStringAdapter.toJson(writer, customScalarAdapters, value.requestState)
        writer.name("orderFulfilledTime")
        com.apollographql.apollo3.api.AnyAdapter.toJson(writer, customScalarAdapters, value.orderFulfilledTime)
        writer.name("processState")
        WrapperStringAdapter.toJson(writer, customScalarAdapters, value.processState)
        writer.name("items")
        OrderItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
        writer.name("discounts")
        DisplayPriceAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.discounts)
        writer.name("payments")
        DisplayAmountAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.payments)
        writer.name("paymentTransaction")
        CardPaymentAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.paymentTransaction)
        writer.name("userPrice")
        // userPrice has neither nullable() nor list(), so it is always written as a single nested
        // object.
        PriceBreakdownAdapter2.obj().toJson(writer, customScalarAdapters, value.userPrice)
    }
}
