package app.datasource

import app.di.module.MobileOrdersDataSource
import app.graphql.CancelMobileOrderingOrderByUserMutation
import app.input.CancelMobileOrderingOrder
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Sends the cancel mutation through Apollo and returns the raw response; errors are read by
 * MobileOrdersRepository.
 */
class MobileOrdersApolloDataSource(
    private val apolloClient: ApolloClient
) : MobileOrdersDataSource {

    /**
     * The mutation's input is a versioned id: the order id and, as its version, the second value.
     */
    override suspend fun cancelMobileOrder(
        orderId: String,
        userId: String
    ): ApolloResponse<CancelMobileOrderingOrderByUserMutation.Data> {
        return apolloClient.mutation(
            CancelMobileOrderingOrderByUserMutation(CancelMobileOrderingOrder(orderId, userId.toInt()))
        ).execute()
    }
}
