/*
 * Maps each GraphQL response key to a GenerateMiriVanResponse and gathers the errors from all
 * entries. Callers can then check every keyed result for failures through the single
 * IGraphQLOperationResponseWrapper method.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.mutate;

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class GenerateMiriVanResponseWrapper
        extends HashMap<String, GenerateMiriVanResponse>
        implements IGraphQLOperationResponseWrapper {

    @Override
    public Map<String, GraphQLOperationErrorResponse> getErrorMap() {
        // Builds a new map on each call and skips keys whose response is null or has no error, so
        // an empty map means no entry reported an error; {"a": E, "b": no error} yields {"a": E}.
        Map<String, GraphQLOperationErrorResponse> errorMap = new HashMap<>();
        for (String key : this.keySet()) {
            GenerateMiriVanResponse response = this.get(key);
            GraphQLOperationErrorResponse errorResponse = response != null ? response.getError() : null;
            if (errorResponse != null) {
                errorMap.put(key, errorResponse);
            }
        }
        return errorMap;
    }
}
