package com.qualafen.pelteria.data.api.model.graph_ql.request;

/**
 * Used for wrapping values into a GraphQL {"input": {"values"}} wrapper object
 */
public interface InputRequest {
}
