package remote

import app.graphql.SetNewPasswordMutation
import app.input.SetNewPassword
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Remote source of the set-new-password mutation (implemented by data.apollo.ApolloRemoteSource).
 */
interface CardRequest {
    suspend fun setNewPassword(params: SetNewPassword): ApolloResponse<SetNewPasswordMutation.Data>
}
