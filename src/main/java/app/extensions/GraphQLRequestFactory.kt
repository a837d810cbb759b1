/*
 * Builds GraphQLRequest objects for mobile-order and popup-menu calls. Each method gives
 * GraphQLRequest.Builder an operation, one function and a variables object, then calls build.
 * Methods taking raw identifiers wrap them in the nested request and variables types themselves,
 * while the others attach a variables object the caller has already built. Full and partial order
 * details share one operation and one variables shape and differ only in the function added.
 */
package app.extensions

import com.qualafen.pelteria.data.api.graph_ql.function.calculate_mo_cart.CalculateMobileOrderingCartFunction
import com.qualafen.pelteria.data.api.graph_ql.function.cancel_delivery_order.CancelDeliveryOrderFunction
import com.qualafen.pelteria.data.api.graph_ql.function.create_mo_order.CreateMobileOrderRequestFunction
import com.qualafen.pelteria.data.api.graph_ql.function.get_mobile_order_request.GetMobileOrderRequestFunction
import com.qualafen.pelteria.data.api.graph_ql.function.get_popup_event_vendor_menu.GetPopupEventVendorMenuFunction
import com.qualafen.pelteria.data.api.graph_ql.function.mobile_order_details.GetFullMobileOrderDetailsFunction
import com.qualafen.pelteria.data.api.graph_ql.function.mobile_order_details.GetPartialMobileOrderDetailsFunction
import com.qualafen.pelteria.data.api.graph_ql.operation.calculate_mo_cart.CalculateMobileOrderingCartOperation
import com.qualafen.pelteria.data.api.graph_ql.operation.cancel_delivery_order.CancelDeliveryOrderRequestOperation
import com.qualafen.pelteria.data.api.graph_ql.operation.create_mo_order.CreateMobileOrderRequestOperation
import com.qualafen.pelteria.data.api.graph_ql.operation.get_mobile_order_request.GetMobileOrderRequestOperation
import com.qualafen.pelteria.data.api.graph_ql.operation.get_popup_event_vendor_menu.GetPopupEventVendorMenuOperation
import com.qualafen.pelteria.data.api.graph_ql.operation.mobile_order_details.GetMobileOrderDetailsOperation
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.calculate_mo_cart.CalculateMobileOrderingCartVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.cancel_delivery_order.CancelDeliveryOrderRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.cancel_delivery_order.CancelDeliveryOrderVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_details.MobileOrderDetailsRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_details.MobileOrderDetailsVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.CreateMobileOrderRequestVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.mobile_order_request.GetMobileOrderRequestVariablesRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.popup_event_vendor_menu.GetPopupEventVendorMenuRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.popup_event_vendor_menu.GetPopupEventVendorMenuVariablesRequest

object GraphQLRequestFactory {
/**
 * The caller supplies the whole cart variables object, and it is attached unchanged.
 */
fun buildCalculateMobileOrderingCartRequest(variables: CalculateMobileOrderingCartVariablesRequest): GraphQLRequest {
    return GraphQLRequest.Builder(CalculateMobileOrderingCartOperation())
            .addFunction(CalculateMobileOrderingCartFunction())
            .setVariables(variables)
            .build();
}

/**
 * The single request id is nested in CancelDeliveryOrderRequest inside the variables wrapper, so
 * callers build neither type.
 */
fun buildCancelDeliveryOrderRequest(requestId: String): GraphQLRequest {
    val cancelDeliveryOrderVariables = CancelDeliveryOrderVariablesRequest(
            CancelDeliveryOrderRequest(requestId = requestId))

    return GraphQLRequest.Builder(CancelDeliveryOrderRequestOperation())
            .setVariables(cancelDeliveryOrderVariables)
            .addFunction(CancelDeliveryOrderFunction())
            .build();
}

/**
 * Same shape as the cart call: operation, matching function and caller-built variables.
 */
fun buildCreateMobileOrderRequest(variables: CreateMobileOrderRequestVariablesRequest): GraphQLRequest {
    return GraphQLRequest.Builder(CreateMobileOrderRequestOperation())
            .addFunction(CreateMobileOrderRequestFunction())
            .setVariables(variables)
            .build();
}

/**
 * One id becomes a one-element ids list, e.g. "42" gives ids = ["42"], and the full-details
 * function selects what comes back.
 */
fun buildMobileOrderDetailsRequest(id: String): GraphQLRequest {
    val mobileOrderDetailsVariables = MobileOrderDetailsVariablesRequest(
            MobileOrderDetailsRequest(ids = listOf(id)))

    return GraphQLRequest.Builder(GetMobileOrderDetailsOperation())
            .setVariables(mobileOrderDetailsVariables)
            .addFunction(GetFullMobileOrderDetailsFunction())
            .build();
}

/**
 * The variables arrive ready-made from the caller and are attached as given.
 */
fun buildGetMobileOrderRequest(variables: GetMobileOrderRequestVariablesRequest): GraphQLRequest {
    return GraphQLRequest.Builder(GetMobileOrderRequestOperation())
            .addFunction(GetMobileOrderRequestFunction())
            .setVariables(variables)
            .build();
}

/**
 * Sends many ids in one request with the partial-details function. The list is placed in the
 * variables unfiltered, so empty or repeated ids stay as they are.
 */
fun buildPartialMobileOrderDetailsRequest(ids:List<String>): GraphQLRequest {
    val ordersVariables = MobileOrderDetailsVariablesRequest(
            MobileOrderDetailsRequest(ids = ids))

    return GraphQLRequest.Builder(GetMobileOrderDetailsOperation())
            .setVariables(ordersVariables)
            .addFunction(GetPartialMobileOrderDetailsFunction())
            .build();
}

/**
 * The numeric vendor id is wrapped twice, first in the menu request and then in its variables
 * type.
 */
fun buildGetPopupEventVendorMenuRequest(vendorId: Long): GraphQLRequest {
    val popupEventVendorMenuVariables = GetPopupEventVendorMenuVariablesRequest(GetPopupEventVendorMenuRequest(vendorId))

    return GraphQLRequest.Builder(GetPopupEventVendorMenuOperation())
            .setVariables(popupEventVendorMenuVariables)
            .addFunction(GetPopupEventVendorMenuFunction())
            .build();
}
}
