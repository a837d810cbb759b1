/*
 * Pairs the list of feedback requests with an operation error; the wrapper reads only the error,
 * and the list itself may be null or empty.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

import java.util.List;

public class GetFeedbackResponse {
    private List<FeedbackRequestResponse> feedbackRequests;
    private GraphQLOperationErrorResponse error;

    public GraphQLOperationErrorResponse getError() {
        return error;
    }

    public List<FeedbackRequestResponse> getFeedbackRequests() {
        return feedbackRequests;
    }
}
