/*
 * Holds a location's name and its account name as read from a GraphQL reply.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

public class GraphQLLocationResponse {

    private String name;

    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public String getName() {
        return name;
    }
}
