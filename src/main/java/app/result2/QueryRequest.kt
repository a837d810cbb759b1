/*
 * Outcome that holds an Apollo request typed by its operation's data.
 */
package app.result2

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class QueryRequest<D: Operation.Data>(val request: ApolloRequest<D>): Outcome
