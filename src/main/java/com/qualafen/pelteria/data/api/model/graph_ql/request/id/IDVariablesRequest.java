/*
 * A VariablesRequest whose only content is one long field named id.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.id;

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest;

public class IDVariablesRequest implements VariablesRequest {
    private long id;
}
