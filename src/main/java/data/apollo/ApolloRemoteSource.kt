/*
 * Implements CardRequest over an Apollo GraphQL client: setNewPassword executes the password
 * mutation with the given input and returns the raw response, suspending until done.
 */
package data.apollo

import app.graphql.SetNewPasswordMutation
import app.input.SetNewPassword
import remote.CardRequest
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse

class ApolloRemoteSource(
        private val apolloClient: ApolloClient
) : CardRequest {

    override suspend fun setNewPassword(params: SetNewPassword): ApolloResponse<SetNewPasswordMutation.Data> {
        return apolloClient.mutation(SetNewPasswordMutation(params)).execute()
    }
}
