/*
 * Sends the cancel mutation and turns any failure into an AppException, while a successful cancel
 * simply returns. Transport failures surface as ApolloException and become SERVER_ERROR. GraphQL
 * errors, or an error object in the mutation payload, become HTTP_ERROR carrying the chosen
 * message.
 */
package app.di.module

import app.domain.PresenterMobileOrdersRepository
import app.result3.AppException
import app.result3.ErrorType
import com.apollographql.apollo3.exception.ApolloException

class MobileOrdersRepository(
    private val mobileOrdersDataSource: MobileOrdersDataSource
) : PresenterMobileOrdersRepository {

    override suspend fun cancelMobileOrder(orderId: String, userId: String) {
        try {
            val response = mobileOrdersDataSource.cancelMobileOrder(orderId, userId)
            val errorMessage = when {
                response.hasErrors() -> {
                    // hasErrors means the error list is non-empty here, so reading the first entry
                    // is fine; for example, errors ["Order closed"] yield "Order closed".
                    val firstErrorMessage = response.errors?.get(0)?.message
                    when (firstErrorMessage != null) {
                        true -> firstErrorMessage
                        else -> response.data?.cancelMobileOrderingOrderByUser?.error?.message ?: ""
                    }
                }

                else -> {
                    // A payload error still prefers the first GraphQL error message when one is present
                    response.data?.cancelMobileOrderingOrderByUser?.error?.let { error ->
                        response.errors?.get(0)?.message ?: error.message
                    }
                }
            }
            // Null means neither branch found an error, so the call returns normally.
            errorMessage?.let {
                throw AppException(ErrorType.HTTP_ERROR, it)
            }
        } catch (exception: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, exception.message ?: "Unknown exception")
        }
    }
}
