/*
 * Wraps the session data source so that callers get either usable data or an AppException. Both
 * methods treat GraphQL errors, or an error field inside the payload, as HTTP_ERROR, and treat any
 * ApolloException from the call as SERVER_ERROR. checkForRelogin returns the whole response, while
 * createSession returns only its createSession payload.
 */
package app.modules

import app.graphql.CheckReloginQuery
import app.graphql.CreateSessionMutation
import app.result3.AppException
import app.result3.ErrorType
import app.session.usecase.SessionRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException

class SessionRepositoryImpl(private val dataSource: SessionDataSource) : SessionRepository {

    override suspend fun checkForRelogin(): ApolloResponse<CheckReloginQuery.CheckReloginData> {
        return try {
            val response = dataSource.checkForRelogin()
            if (response.hasErrors() || response.data?.checkReloginQuery?.error != null) {
                // The first top-level GraphQL error message wins over the payload error; if
                // neither gives a message, the exception message is empty.
                val message = response.errors?.get(0)?.message
                    ?: response.data?.checkReloginQuery?.error?.message ?: ""
                throw AppException(errorType = ErrorType.HTTP_ERROR, errorMessage = message)
            }
            return response
        } catch (e: ApolloException) {
            // Client and network failures are reported as server errors.
            val message = e.message ?: "Unknown exception"
            throw AppException(errorType = ErrorType.SERVER_ERROR, errorMessage = message)
        }
    }

    override suspend fun createSession(input: String): CreateSessionMutation.CreateSession {
        return try {
            val response = dataSource.createSession(input)
            if (response.hasErrors() || response.data?.createSession?.error != null) {
                val message = response.errors?.get(0)?.message
                    ?: response.data?.createSession?.error?.message ?: ""
                throw AppException(errorType = ErrorType.HTTP_ERROR, errorMessage = message)
            }
            // Even with no errors, a null data or createSession payload is still rejected, with a
            // fixed message.
            return response.data?.createSession
                ?: throw AppException(errorType = ErrorType.HTTP_ERROR, errorMessage = "No session available!")
        } catch (e: ApolloException) {
            // A null exception message becomes a fixed fallback text.
            val message = e.message ?: "Unknown exception"
            throw AppException(errorType = ErrorType.SERVER_ERROR, errorMessage = message)
        }
    }
}
