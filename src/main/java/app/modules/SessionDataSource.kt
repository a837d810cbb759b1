/*
 * Declares the suspending GraphQL calls for relogin checks and session creation, returning raw
 * Apollo responses for callers to inspect.
 */
package app.modules

import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.ApolloResponse

interface SessionDataSource {
    suspend fun checkForRelogin(): ApolloResponse<CheckReloginQuery.CheckReloginData>
    /**
     * The caller passes the login nonce.
     */
    suspend fun createSession(nonce: String): ApolloResponse<CreateSessionMutation.Data>
}
