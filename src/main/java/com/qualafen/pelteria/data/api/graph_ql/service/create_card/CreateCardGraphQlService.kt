/*
 * Holds the authenticated GraphQL service and request logger, and implements
 * ICreateCardGraphQLService, which declares no members.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_card

import com.qualafen.pelteria.data.api.graph_ql.service.AuthenticatedGraphQLService

import app.logging.RequestLogger

internal class CreateCardGraphQlService(
    private val graphQLService: AuthenticatedGraphQLService,
    private val logJsonManager: RequestLogger
) : ICreateCardGraphQLService {

}
