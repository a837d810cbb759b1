/*
 * Top-level holder for the feedback requests operation, reporting its operation error through
 * IGraphQLOperationResponseWrapper.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get;

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.HashMap;
import java.util.Map;

public class GetFeedbackRequestResponseWrapper implements IGraphQLOperationResponseWrapper {
    private GetFeedbackResponse getFeedbackRequests;

    public GetFeedbackResponse getFeedbackRequests() {
        return getFeedbackRequests;
    }

    /**
     * Returns a new map that is empty unless getFeedbackRequests and its error are both non-null;
     * in that case the single entry is keyed by the inner object's runtime simple class name, e.g.
     * "GetFeedbackResponse".
     */
    @Override
    public Map<String, GraphQLOperationErrorResponse> getErrorMap() {
        Map<String, GraphQLOperationErrorResponse> errorResponseMap = new HashMap<>();
        GraphQLOperationErrorResponse errorResponse = getFeedbackRequests != null
                ? getFeedbackRequests.getError()
                : null;
        if (errorResponse != null) {
            errorResponseMap.put(getFeedbackRequests.getClass().getSimpleName(),
                                 errorResponse);
        }
        return errorResponseMap;
    }
}
