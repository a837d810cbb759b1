package app.modules

import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.ApolloResponse

interface SessionDataSource {
    suspend fun checkForRelogin(): ApolloResponse<CheckReloginQuery.CheckReloginData>
    /**
     * The caller passes device info already serialised as a string.
     */
    suspend fun createSession(deviceInfoJson: String): ApolloResponse<CreateSessionMutation.Data>
}
