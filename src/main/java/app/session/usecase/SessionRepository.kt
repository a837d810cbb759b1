package app.session.usecase

import x2.ApiResponse
import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation

/**
 * Both calls suspend; the use cases here turn thrown exceptions into failure results.
 */
interface SessionRepository {
    suspend fun fetchSession(): ApiResponse<CheckReloginQuery.Data>
    suspend fun createSession(nonce: String): CreateSessionMutation.CreateSession
}
