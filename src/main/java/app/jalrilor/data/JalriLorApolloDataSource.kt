/*
 * Maps each data-source call to exactly one network request. The coupons call checks the HTTP
 * status and unwraps the body here. Every other call builds a generated Apollo operation from its
 * input and returns the raw ApolloResponse, so callers must check its errors and data themselves.
 * The only state is the two injected clients, so calls are independent and may run in any order.
 */
package app.jalrilor.data

import app.input.CalculateJalriLorCart
import app.input.GetCafeEventForLocation
import app.input.GetOrderDetails
import app.input.JalriLorCreateOrderRequest
import app.input.JalriLorInputCartItem
import app.input.SearchPopupMenuItemInput
import app.graphql.CalculateJalriLorCartQuery
import app.graphql.CreateJalriLorOrderRequestMutation
import app.graphql.GetCafeEventForLocationQuery
import app.graphql.GetPopupOrderDetailsQuery
import app.graphql.GetUserPayloadQuery
import app.graphql.SearchPopupMenuItemQuery
import app.result3.AppException
import app.result3.ErrorType
import app.jalrilor.JalriLorDataSource
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response
import coupon.api.CouponsApi
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional

/**
 * Implements JalriLorDataSource over the Apollo client, except coupons, which come from the REST
 * CouponsApi.
 */
class JalriLorApolloDataSource(
    private val apolloClient: ApolloClient,
    private val couponsAPI: CouponsApi,
) : JalriLorDataSource {

    /**
     * A 2xx status returns the body's data, and the !! makes a missing body or data throw instead
     * of returning null. Any other status throws AppException with HTTP_ERROR and the code as
     * text, for example "404".
     */
    override suspend fun fetchCoupons(eventId: String): CouponsV3Response =
        couponsAPI.fetchCoupons(eventId).run {
            when {
                isSuccessful -> body()?.data!!
                else -> throw AppException(ErrorType.HTTP_ERROR, code().toString())
            }
        }

    /**
     * couponCode is an Apollo Optional. Optional.absent() leaves the field out of the request,
     * while Optional.present(null) sends an explicit null.
     */
    override suspend fun updateCart(
        eventId: String,
        items: List<JalriLorInputCartItem>,
        couponCode: Optional<String?>,
    ): ApolloResponse<CalculateJalriLorCartQuery.Data> =
        apolloClient.query(
            CalculateJalriLorCartQuery(
                CalculateJalriLorCart(
                    eventId = eventId,
                    couponCode = couponCode,
                    items = items,
                )
            )
        ).execute()

    /**
     * Sends the caller's GetOrderDetails input unchanged as the popup order details query.
     */
    override suspend fun fetchOrderDetails(
        orderDetails: GetOrderDetails,
    ): ApolloResponse<GetPopupOrderDetailsQuery.Data> =
        apolloClient.query(
            GetPopupOrderDetailsQuery(orderDetails)
        ).execute()

    /**
     * Looks up the user payload by the given identifier.
     */
    override suspend fun fetchUser(
        identifier: String,
    ): ApolloResponse<GetUserPayloadQuery.Data> =
        apolloClient.query(
            GetUserPayloadQuery(identifier)
        ).execute()

    /**
     * This runs a mutation, not a query, so each call submits a new create-order request.
     */
    override suspend fun fetchPaymentMethod(
        request: JalriLorCreateOrderRequest,
    ): ApolloResponse<CreateJalriLorOrderRequestMutation.Data> =
        apolloClient.mutation(
            CreateJalriLorOrderRequestMutation(request)
        ).execute()

    /**
     * time is Optional.absent(), so the input carries only the location and omits the time field
     * entirely.
     */
    override suspend fun fetchOrderStatus(
        cafeLocationId: String,
    ): ApolloResponse<GetCafeEventForLocationQuery.Data> =
        apolloClient.query(
            GetCafeEventForLocationQuery(
                GetCafeEventForLocation(
                    cafeLocationId = cafeLocationId,
                    time = Optional.absent()
                )
            )
        ).execute()

    /**
     * Passes the given SearchPopupMenuItemInput straight into SearchPopupMenuItemQuery.
     */
    override suspend fun fetchPaymentStatus(
        input: SearchPopupMenuItemInput,
    ): ApolloResponse<SearchPopupMenuItemQuery.Data> =
        apolloClient.query(SearchPopupMenuItemQuery(input)).execute()
}
