package data.apollo

import app.graphql.SetNewPasswordMutation
import app.input.SetNewPassword
import remote.CardRequest
import w2.b_2
import x2.g_2

class ApolloRemoteSource(
        private val apolloClient: b_2
) : CardRequest {

    /**
     * Each call builds a new mutation from params.
     */
    override suspend fun setNewPassword(params: SetNewPassword): g_2<SetNewPasswordMutation.Data> {
        return apolloClient.i(SetNewPasswordMutation(params)).a()
    }
}
