/*
 * A string-keyed HashMap usable wherever a VariablesRequest is expected.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request;

import java.util.HashMap;

public class GraphQLVariablesRequestMap<V> extends HashMap<String,V> implements VariablesRequest {
}
