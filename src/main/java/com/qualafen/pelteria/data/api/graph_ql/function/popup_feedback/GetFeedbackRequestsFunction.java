/*
 * Produces the fixed GraphQL selection for getFeedbackRequests: for each feedback request, its id,
 * rating bounds, review options and subject, plus the error node for the call. The class holds no
 * state and takes no arguments, so every call returns the same text.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.popup_feedback;

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction;

public class GetFeedbackRequestsFunction implements IGraphQLFunction {

    /**
     * Inserted inside feedbackRequests after ratingMin, followed by SUBJECT_NODE; each node
     * constant ends with a newline, so the joined pieces stay on separate lines.
     */
    private static final String REVIEW_OPTIONS_NODE = "reviewOptions {\n" +
            "id\n" +
            "text\n" +
            "disposition\n" +
            "}\n";
    private static final String SUBJECT_NODE = "subject {\n" +
            "id\n" +
            "name\n" +
            "type\n" +
            "vendorName\n" +
            "}\n";
    private static final String ERROR_NODE = "error {\n" +
            "code\n" +
            "message\n" +
            "}\n";

    @Override
    public String buildQuery() {
        // The variable name is fixed as $input, so the wrapping operation must declare $input, as
        // GetMiriVanOperation does.
        return String.format("getFeedbackRequests(input:$input) {\n" +
                        "feedbackRequests{\n" +
                        "id\n" +
                        "ratingMax\n" +
                        "ratingMin\n" +
                        "%s" +
                        "%s}\n" +
                        "%s}\n",
                REVIEW_OPTIONS_NODE, SUBJECT_NODE, ERROR_NODE);
    }
}
