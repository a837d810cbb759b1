/*
 * Declares the suspend data calls for JalriLor, each returning a REST or Apollo GraphQL response
 * type; GetPopupOrderDetailsUseCase uses only fetchOrderDetails from it.
 */
package app.galsaria

import com.apollographql.apollo3.api.ApolloResponse as ApiResponse
import com.apollographql.apollo3.api.Optional
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response
import app.graphql.CalculateJalriLorCartQuery
import app.graphql.CreateJalriLorOrderRequestMutation
import app.graphql.GetCafeEventForLocationQuery
import app.graphql.GetPopupOrderDetailsQuery
import app.graphql.GetUserPayloadQuery
import app.graphql.SearchPopupMenuItemQuery
import app.input.GetOrderDetails
import app.input.JalriLorCreateOrderRequest
import app.input.JalriLorInputCartItem
import app.input.SearchPopupMenuItemInput

interface JalriLorRepository {
    suspend fun fetchCoupons(userId: String): CouponsV3Response

    /**
     * Apollo's Optional lets callers tell apart leaving the coupon code out of the request and
     * sending an explicit null.
     */
    suspend fun updateCart(
        accountId: String,
        items: List<JalriLorInputCartItem>,
        couponCode: Optional<String?>,
    ): ApiResponse<CalculateJalriLorCartQuery.Data>

    /**
     * GetPopupOrderDetailsUseCase calls this once per poll iteration and reads requestState and
     * processState from its popupOrderDetails.
     */
    suspend fun fetchOrderDetails(orderDetails: GetOrderDetails):
            ApiResponse<GetPopupOrderDetailsQuery.Data>

    suspend fun fetchUser(userId: String): ApiResponse<GetUserPayloadQuery.Data>

    suspend fun fetchPaymentMethod(input: JalriLorCreateOrderRequest):
            ApiResponse<CreateJalriLorOrderRequestMutation.Data>

    suspend fun fetchOrderStatus(orderId: String): ApiResponse<GetCafeEventForLocationQuery.Data>

    suspend fun fetchPaymentStatus(input: SearchPopupMenuItemInput): ApiResponse<SearchPopupMenuItemQuery.Data>
}
