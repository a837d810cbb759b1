/*
 * Contract for a fragment of GraphQL text that each implementer assembles and returns.
 */
package com.qualafen.pelteria.data.api.graph_ql.function;

public interface IGraphQLFunction {

    String buildQuery();
}
