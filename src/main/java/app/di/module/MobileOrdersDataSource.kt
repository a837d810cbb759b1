/*
 * Abstracts sending the cancel-order mutation for an order and user, returning Apollo's raw
 * response.
 */
package app.di.module

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.ApolloResponse

interface MobileOrdersDataSource {
    suspend fun cancelMobileOrder(orderId: String, userId: String): ApolloResponse<CancelMobileOrderingOrderByUserMutation.Data>
}
