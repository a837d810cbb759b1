/*
 * Defines a GraphQL query that fetches one popup order's details (items, discounts, payments, card
 * transaction and price totals) or an error block. The query object holds the GetOrderDetails
 * input. Apollo writes that input through serializeVariables, sends DOCUMENT, and reads the reply
 * through the adapter into the nested data classes, which mirror the selection set field for
 * field.
 */
package app.graphql

import app.graphql.adapter2.OrderDetailsQueryAdapter
import app.graphql.adapter2.PopupOrderDetailsQueryAdapter
import app.input.GetOrderDetails
import app.input.PopupOrderProcessState
import app.input.PopupOrderRequestState
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetPopupOrderDetailsQuery(val getOrderDetails: GetOrderDetails) : Query<GetPopupOrderDetailsQuery.Data> {
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variable writing goes to OrderDetailsQueryAdapter with this whole query. The document
        // declares a single variable, $getOrderDetails, and it is non-null.
        OrderDetailsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the object adapter so that the response's JSON object is read into Data.
        return PopupOrderDetailsQueryAdapter.obj()
    }

    override fun id(): String {
        // Apollo can send this fixed identifier in place of the query text when persisted queries
        // are in use.
        return "14bcddfa703a1203ab10b4f6b389d52eb2a0c303a7b76ada2d03bfa6c0399405"
    }

    override fun document() = DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun name() = "GetPopupOrderDetails"

    companion object {
        /**
         * A getter rebuilds the concatenated text on each access. Any field added or removed here
         * must also be changed in the matching data class below.
         */
        val DOCUMENT: String
            get() = "query GetPopupOrderDetails(\$getOrderDetails: GetOrderDetails!) { " +
                "getPopupOrderDetails(input: \$getOrderDetails) { " +
                "popupOrderDetails { " +
                "requestId requestState orderFulfilledTime processState items { id name quantity userPrice { subtotalCents taxCents totalCents } } " +
                "discounts { displayName displayAmountCents } payments { displayName displayAmountCents } " +
                "paymentTransaction { cardType ccLast4 amountCents } userPrice { subtotalCents taxCents totalCents } } " +
                "error { code message details { codeAsString message } } } }"
    }

    /**
     * The top-level result is nullable, so a response may carry no order block at all.
     */
    data class Data(
        val getPopupOrderDetails: GetPopupOrderDetails?
    ) : Query.Data

    /**
     * The query selects both the details and the error, and either one may be null.
     */
    data class GetPopupOrderDetails(
        val popupOrderDetails: PopupOrderDetails?,
        val error: Error?
    )

    data class Error(
        val code: Int,
        val message: String,
        val details: List<Detail?>?
    )

    data class Detail(
        val codeAsString: String,
        val message: String
    )

    /**
     * The items list itself may be null. The discount, payment and transaction lists are always
     * present, but any element in them may be null. orderFulfilledTime is typed Any, so nothing
     * here checks its shape.
     */
    data class PopupOrderDetails(
        val requestId: String,
        val requestState: PopupOrderRequestState,
        val orderFulfilledTime: Any,
        val processState: PopupOrderProcessState,
        val items: List<Item?>?,
        val discounts: List<Discount?>,
        val payments: List<Payment?>,
        val paymentTransaction: List<PaymentTransaction?>,
        val userPrice: UserPrice1
    )

    data class UserPrice1(
        val subtotalCents: Int,
        val taxCents: Int,
        val totalCents: Int
    )

    data class Item(
        val id: String,
        val name: String,
        val quantity: Int,
        val userPrice: UserPrice
    )

    data class UserPrice(
        val subtotalCents: Int,
        val taxCents: Int,
        val totalCents: Int
    )

    data class Discount(
        val displayName: String,
        val displayAmountCents: Int
    )

    data class Payment(
        val displayName: String,
        val displayAmountCents: Int
    )

    /**
     * cardType may be null, while ccLast4 and amountCents are always present. All money values are
     * whole cents.
     */
    data class PaymentTransaction(
        val cardType: String?,
        val ccLast4: String,
        val amountCents: Int
    )
}
