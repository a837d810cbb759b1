/*
 * Declares the suspending session calls that the use cases wrap: a relogin check and session
 * creation from a nonce.
 */
package app.session.usecase

import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation

interface SessionRepository {
    suspend fun checkForRelogin(): ApolloResponse<CheckReloginQuery.CheckReloginData>
    suspend fun createSession(nonce: String): CreateSessionMutation.CreateSession
}
