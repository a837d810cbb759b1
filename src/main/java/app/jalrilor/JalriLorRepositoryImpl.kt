/*
 * Wraps a data source behind the repository interface so that each call either returns a usable
 * response or throws an AppException. Each method makes one data source call and maps a thrown
 * IOException (coupons) or ApolloException (GraphQL calls) to SERVER_ERROR. The GraphQL methods
 * then check both the top-level GraphQL errors and the error object inside their own payload, and
 * either one turns the call into an HTTP_ERROR. The only state is the injected data source, so
 * calls need no particular order.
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
import app.result3.AppException
import app.result3.ErrorType
import app.galsaria.JalriLorRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response
import java.io.IOException
import java.net.HttpURLConnection

class JalriLorRepositoryImpl(private val jalriLorDataSource: JalriLorDataSource) : JalriLorRepository {

    /**
     * Only IOException is translated here, and the coupon response is returned without any
     * error-field check, unlike the GraphQL methods below.
     */
    override suspend fun fetchCoupons(eventId: String): CouponsV3Response {
        return try {
            jalriLorDataSource.fetchCoupons(eventId)
        } catch (e: IOException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown exception")
        }
    }

    override suspend fun updateCart(eventId: String, items: List<JalriLorInputCartItem>, coupon: Optional<String?>): ApolloResponse<CalculateJalriLorCartQuery.Data> {
        val response: ApolloResponse<CalculateJalriLorCartQuery.Data> = try {
            jalriLorDataSource.updateCart(eventId, items, coupon)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown error")
        }

        // A top-level GraphQL error or a payload error fails the call; the message comes from the
        // first top-level error, then the payload error message, then an empty string.
        if (response.hasErrors() || response.data?.calculateJalriLorCart?.error != null) {
            throw AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = response.errors?.get(0)?.message
                    ?: response.data?.calculateJalriLorCart?.error?.message
                    ?: ""
            )
        } else {
            return response
        }
    }

    override suspend fun fetchOrderDetails(request: GetOrderDetails): ApolloResponse<GetPopupOrderDetailsQuery.Data> {
        val response: ApolloResponse<GetPopupOrderDetailsQuery.Data> = try {
            jalriLorDataSource.fetchOrderDetails(request)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown error")
        }

        // Applies the same failure rule and message order to the getPopupOrderDetails payload.
        if (response.hasErrors() || response.data?.getPopupOrderDetails?.error != null) {
            throw AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = response.errors?.get(0)?.message
                    ?: response.data?.getPopupOrderDetails?.error?.message
                    ?: ""
            )
        } else {
            return response
        }
    }

    override suspend fun fetchUser(userId: String): ApolloResponse<GetUserPayloadQuery.Data> {
        val response: ApolloResponse<GetUserPayloadQuery.Data> = try {
            jalriLorDataSource.fetchUser(userId)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown exception")
        }

        // Applies the same rule to the getUser payload; only the transport fallback text differs
        // ("Unknown exception").
        if (response.hasErrors() || response.data?.getUser?.error != null) {
            throw AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = response.errors?.get(0)?.message
                    ?: response.data?.getUser?.error?.message
                    ?: ""
            )
        } else {
            return response
        }
    }

    override suspend fun fetchPaymentMethod(request: JalriLorCreateOrderRequest): ApolloResponse<CreateJalriLorOrderRequestMutation.Data> {
        val response = try {
            jalriLorDataSource.fetchPaymentMethod(request)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown error")
        }

        // The else branch below runs when there are top-level errors or the payload error carries
        // a details list; everything in this branch therefore has no top-level errors.
        if (!response.hasErrors() && response.data?.createJalriLorOrderRequest?.error?.details == null) {
            // Since top-level errors were already ruled out, this test only asks whether the
            // payload error is null; a non-null error without details goes to the else branch.
            if (!response.hasErrors() && response.data?.createJalriLorOrderRequest?.error == null) {
                val gatewayError =
                    response.data?.createJalriLorOrderRequest?.orderRequest?.paymentGatewayError
                // Even an error-free payload can report a payment gateway failure as a string,
                // which becomes the exception message.
                if (gatewayError != null) {
                    throw AppException(
                        errorType = ErrorType.HTTP_ERROR,
                        errorMessage = response.errors?.get(0)?.message ?: gatewayError
                    )
                }
            } else {
                // With no top-level errors, the message here comes from the payload error message
                // or falls back to "Unknown error".
                throw AppException(
                    errorType = ErrorType.HTTP_ERROR,
                    errorMessage = response.errors?.get(0)?.message
                        ?: response.data?.createJalriLorOrderRequest?.error?.message
                        ?: "Unknown error"
                )
            }
        } else {
            // Example: the first details entry has code "40043" and itemIds ["a","b"], giving
            // UNAVAILABLE_ITEMS, the fixed removal message and errors ["a","b"]; with top-level
            // errors but no details, itemIds is null, giving HTTP_ERROR and an empty errors list.
            throw AppException(
                errorType = if (response.data?.createJalriLorOrderRequest?.error?.details?.firstOrNull()?.details?.itemIds.isNullOrEmpty()) {
                    ErrorType.HTTP_ERROR
                } else {
                    ErrorType.UNAVAILABLE_ITEMS
                },
                // "40043": an item in the cart is no longer available
                errorMessage = if (response.data?.createJalriLorOrderRequest?.error?.details?.firstOrNull()?.codeAsString == "40043") {
                    "An item in your cart is no longer available and has been removed from your cart. Your cart will reload."
                } else {
                    // In this branch the message comes from the details entry, then the payload
                    // error, never from response.errors, and falls back to "Unknown error".
                    response.data?.createJalriLorOrderRequest?.error?.details?.firstOrNull()?.message
                        ?: response.data?.createJalriLorOrderRequest?.error?.message
                        ?: "Unknown error"
                },
                errors = response.data?.createJalriLorOrderRequest?.error?.details?.firstOrNull()?.details?.itemIds.orEmpty()
            )
        }
        // Reached only when there are no top-level errors, no payload error and no gateway error.
        return response
    }

    override suspend fun fetchOrderStatus(orderId: String): ApolloResponse<GetCafeEventForLocationQuery.Data> {
        val response: ApolloResponse<GetCafeEventForLocationQuery.Data> = try {
            jalriLorDataSource.fetchOrderStatus(orderId)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown error")
        }
        // Read once so the success test and both failure branches look at the same payload error.
        val error = response.data?.getCafeEventForLocation?.error

        // A 404 code in the payload error takes the second branch even when top-level errors are
        // also present.
        if (!response.hasErrors() && error == null) {
            return response
        } else if (error?.code == HttpURLConnection.HTTP_NOT_FOUND) {
            throw AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = "Sorry we couldn't locate this event! Please find a Mealbox Manager to assist"
            )
        } else {
            throw AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = response.errors?.get(0)?.message
                    ?: error?.message
                    ?: ""
            )
        }
    }

    override suspend fun fetchPaymentStatus(request: SearchPopupMenuItemInput): ApolloResponse<SearchPopupMenuItemQuery.Data> {
        val response: ApolloResponse<SearchPopupMenuItemQuery.Data> = try {
            jalriLorDataSource.fetchPaymentStatus(request)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown error")
        }

        // The searchPopupMenuItem payload follows the same rule: either error source fails the
        // call with HTTP_ERROR, and an empty string is the final message fallback.
        if (response.hasErrors() || response.data?.searchPopupMenuItem?.error != null) {
            throw AppException(
                errorType = ErrorType.HTTP_ERROR,
                errorMessage = response.errors?.get(0)?.message
                    ?: response.data?.searchPopupMenuItem?.error?.message
                    ?: ""
            )
        } else {
            return response
        }
    }
}
