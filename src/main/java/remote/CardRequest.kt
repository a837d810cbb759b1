package remote

import app.graphql.SetNewPasswordMutation
import app.input.SetNewPassword
import com.apollographql.apollo3.api.ApolloResponse

/**
 * The password data source: sends the SetNewPassword mutation (data/apollo/ApolloRemoteSource).
 */
interface CardRequest {

    suspend fun setNewPassword(params: SetNewPassword): ApolloResponse<SetNewPasswordMutation.Data>
}
