/*
 * Describes a GraphQL mutation that submits a JalriLorCreateOrderRequest input and returns the
 * created order request or an error. The runtime writes the variables through serializeVariables
 * and sends the document or its fixed id. It then parses the reply with
 * CreateJalriLorOrderRequestAdapter into Data. Error details are polymorphic: each detail carries
 * its __typename, and only the CreateOrderItemsUnavailableErrorDetail type adds a list of item
 * ids, which is held in the nullable details field.
 */
package app.graphql

import app.graphql.adapter2.CreateJalriLorOrderRequestAdapter
import app.graphql.adapter2.SessionInputAdapter
import app.input.OrderRequestState
import app.input.JalriLorCreateOrderRequest
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj

data class CreateJalriLorOrderRequestMutation(
    val input: JalriLorCreateOrderRequest,
) : Mutation<CreateJalriLorOrderRequestMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return CreateJalriLorOrderRequestAdapter.obj()
    }

    override fun id(): String {
        return "93067f9af6663db22762d961e9f363e9a57fd27c3c4f3c1659fe3f568bd27a50"
    }

    override fun document(): String {
        return CreateJalriLorOrderRequestDocument.document()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing the variables is handed off by passing this whole operation, with its input, to
        // SessionInputAdapter.toJson.
        SessionInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

    override fun name(): String {
        return "CreateJalriLorOrderRequest"
    }

    data class Data(
        val createJalriLorOrderRequest: CreateJalriLorOrderRequestResult?,
    ) : Mutation.Data {
        /**
         * The label shows the GraphQL field name createJalriLorOrderRequest, not the property
         * name result.
         */
        override fun toString(): String = "Data(createJalriLorOrderRequest=$createJalriLorOrderRequest)"
    }

    data class CreateJalriLorOrderRequestResult(
        val orderRequest: JalriLorOrderRequest?,
        val error: CreateJalriLorOrderRequestError?,
    ) {
        override fun toString(): String = "CreateJalriLorOrderRequest(orderRequest=$orderRequest, error=$error)"
    }

    data class CreateJalriLorOrderRequestError(
        val code: Int,
        val message: String,
        val details: List<CreateJalriLorOrderRequestDetail>?,
    ) {
        override fun toString(): String = "Error(code=$code, message=$message, details=$details)"
    }


    /**
     * typename holds the concrete GraphQL type of the detail, and details maps the inline fragment
     * on CreateOrderItemsUnavailableErrorDetail. A detail of that type brings its itemIds, while
     * for a detail of any other type the fragment selects no fields and details stays null.
     */
    data class CreateJalriLorOrderRequestDetail(
        val typename: String,
        val codeAsString: String,
        val message: String,
        val details: UnavailableItemsErrorDetail?,
    ) {
        override fun toString(): String = "Detail(__typename=$typename, codeAsString=$codeAsString, message=$message, onCreateOrderItemsUnavailableErrorDetail=$details)"
    }

    data class UnavailableItemsErrorDetail(
        val itemIds: List<String>,
    ) {
        override fun toString(): String = "OnCreateOrderItemsUnavailableErrorDetail(itemIds=$itemIds)"
    }

    /**
     * state is required and typed as OrderRequestState, while paymentGatewayError may be null when
     * the reply holds no gateway message.
     */
    data class JalriLorOrderRequest(
        val id: String,
        val state: OrderRequestState,
        val paymentGatewayError: String?,
    ) {
        override fun toString(): String = "OrderRequest(id=$id, state=$state, paymentGatewayError=$paymentGatewayError)"
    }

    companion object CreateJalriLorOrderRequestDocument {
        /**
         * The "... on" clause requests itemIds only for that one detail type, and __typename is
         * requested so the parser can tell which detail type arrived.
         */
        fun document(): String = "mutation CreateJalriLorOrderRequest(${'$'}input: JalriLorCreateOrderRequest!) { createJalriLorOrderRequest(input: ${'$'}input) { orderRequest { id state paymentGatewayError } error { code message details { __typename codeAsString message ... on CreateOrderItemsUnavailableErrorDetail { itemIds } } } } }"
    }
}
