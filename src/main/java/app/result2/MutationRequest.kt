/*
 * Carries an Apollo request, typed by its operation data, as an Outcome.
 */
package app.result2

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class MutationRequest<D: Operation.Data>(val request: ApolloRequest<D>): Outcome
