/*
 * Adds identifying headers to each Apollo GraphQL request before passing it on down the
 * interceptor chain. Each call copies the request through a builder. It always attaches a client
 * token and a user agent, and adds a session token only when the session manager has an order
 * name. The injected providers are read on every call, so each request carries their current
 * values.
 */
package app.network.interceptor

import app.environment.EnvironmentOverrides
import app.order.session.SessionManager
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import device.info.DeviceInfoProvider
import kotlinx.coroutines.flow.Flow
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpHeader

class SessionHeaderInterceptor(
    private val endpointManager: EnvironmentOverrides,
    private val deviceInfoManager: DeviceInfoProvider,
    private val accountManager: SessionManager
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val builder = request.newBuilder()
        val headers = mutableListOf<HttpHeader>()
        headers.addAll(
            arrayOf(
                HttpHeader("X-ClientToken", endpointManager.endpointToken),
                HttpHeader("User-Agent", deviceInfoManager.userAgent)
            )
        )
        accountManager.orderName?.let { value ->
            headers.add(
                HttpHeader(
                    "X-SessionToken",
                    value
                )
            )
        }
        // Headers go onto the builder's copy, and only that rebuilt request is passed to
        // chain.proceed.
        headers.forEach { builder.addHttpHeader(it.name, it.value) }
        return chain.proceed(builder.build())
    }
}
