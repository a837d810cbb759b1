/*
 * Polls the repository for a popup order until its request and process states settle, and reports
 * progress as a Flow of Result values. It emits Loading once, then fetches order details in a loop
 * with no pause between calls. A CANCELED or UNPAID request state emits a Failure with a payment
 * message, then Empty, and ends the flow. A PAID order whose process state is PROCESSED emits
 * Success with the full response, then Empty. Any other combination fetches again.
 */
package app.galsaria

import com.apollographql.apollo3.api.ApolloResponse as ApiResponse
import app.graphql.GetPopupOrderDetailsQuery
import app.input.GetOrderDetails
import app.input.PopupOrderProcessState
import app.input.PopupOrderRequestState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.result3.AppException
import app.result3.ErrorType
import app.result3.Result

class GetPopupOrderDetailsUseCase(private val jalriLorRepository: JalriLorRepository) {

    operator fun invoke(orderDetails: GetOrderDetails):
            Flow<Result<ApiResponse<GetPopupOrderDetailsQuery.Data>>> = flow {
        try {
            emit(Result.Loading())
            // Poll until the order is paid and processed, or its payment failed
            while (true) {
                val response = jalriLorRepository.fetchOrderDetails(orderDetails)
                // Missing data at any level counts as UNPROCESSED, so a response without details
                // can never pass the success check.
                val processState =
                    response.data?.getPopupOrderDetails?.popupOrderDetails?.processState
                        ?: PopupOrderProcessState.UNPROCESSED
                // A missing request state becomes PENDING, which falls to the else branch and just
                // triggers another fetch.
                val requestState: PopupOrderRequestState =
                    response.data?.getPopupOrderDetails?.popupOrderDetails?.requestState
                        ?: PopupOrderRequestState.PENDING

                when (requestState) {
                    PopupOrderRequestState.CANCELED -> {
                        emit(
                            Result.Failure(
                                AppException(
                                    ErrorType.HTTP_ERROR,
                                    "Please update your payment method and try again.",
                                )
                            )
                        )
                        emit(Result.Empty())
                        return@flow
                    }

                    PopupOrderRequestState.UNPAID -> {
                        emit(
                            Result.Failure(
                                AppException(
                                    ErrorType.HTTP_ERROR,
                                    "Please update your payment method and try again.",
                                )
                            )
                        )
                        emit(Result.Empty())
                        return@flow
                    }

                    PopupOrderRequestState.PAID -> {
                        // PAID alone is not enough: PAID with UNPROCESSED loops and fetches again.
                        if (processState == PopupOrderProcessState.PROCESSED) {
                            emit(Result.Success(response))
                            break
                        }
                    }

                    else -> {}
                }
            }
            emit(Result.Empty())
        } catch (exception: AppException) {
            emit(Result.Failure(exception))
            emit(Result.Empty())
        }
    }
}
