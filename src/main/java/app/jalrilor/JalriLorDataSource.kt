/*
 * Each call is a suspend function, so it must run from a coroutine. Six calls return an
 * ApolloResponse whose data and errors the caller inspects, and fetchCoupons returns the decoded
 * REST body.
 */
package app.jalrilor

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
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response

/**
 * Remote calls behind JalriLorRepositoryImpl: coupons over REST, the rest as GraphQL operations
 * whose responses come back unchecked (errors stay inside the response).
 */
interface JalriLorDataSource {

    /**
     * The coupons are requested per device id.
     */
    suspend fun fetchCoupons(deviceId: String): CouponsV3Response

    /**
     * Optional<String?> keeps three cases apart: Absent, Present(null) and a present code.
     */
    suspend fun updateCart(
        eventId: String,
        items: List<JalriLorInputCartItem>,
        couponCode: Optional<String?>,
    ): ApolloResponse<CalculateJalriLorCartQuery.Data>

    suspend fun fetchOrderDetails(orderDetails: GetOrderDetails): ApolloResponse<GetPopupOrderDetailsQuery.Data>

    suspend fun fetchUser(userId: String): ApolloResponse<GetUserPayloadQuery.Data>

    /**
     * Runs CreateJalriLorOrderRequestMutation with the full request.
     */
    suspend fun fetchPaymentMethod(request: JalriLorCreateOrderRequest): ApolloResponse<CreateJalriLorOrderRequestMutation.Data>

    /**
     * Looks up by cafe location id and returns GetCafeEventForLocationQuery data.
     */
    suspend fun fetchOrderStatus(cafeLocationId: String): ApolloResponse<GetCafeEventForLocationQuery.Data>

    /**
     * Runs SearchPopupMenuItemQuery with the given input.
     */
    suspend fun fetchPaymentStatus(input: SearchPopupMenuItemInput): ApolloResponse<SearchPopupMenuItemQuery.Data>
}
