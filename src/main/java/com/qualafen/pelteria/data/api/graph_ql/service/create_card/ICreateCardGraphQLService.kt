/*
 * Declares the contract CreateCardGraphQlService implements; it has no members.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_card

interface ICreateCardGraphQLService
