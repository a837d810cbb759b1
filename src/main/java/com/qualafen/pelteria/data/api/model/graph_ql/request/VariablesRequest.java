package com.qualafen.pelteria.data.api.model.graph_ql.request;

/**
 * Used for wrapping variables into a GraphQL "variables": {} wrapper object
 */
public interface VariablesRequest {
}
