/*
 * Builds the GraphQL text for one updateFeedbackRequest mutation field that selects only the error
 * code and message. The alias and the variable name come from the caller, so one request can carry
 * several such updates without name clashes.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.popup_feedback;

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction;

public class UpdateFeedbackRequestFunction implements IGraphQLFunction {

    private static final String ERROR_NODE = "error {\n" +
            "code\n" +
            "message\n" +
            "}\n";
    private final String aliasName;
    private final String inputName;

    public UpdateFeedbackRequestFunction(final String aliasName, final String inputName) {
        this.aliasName = aliasName;
        this.inputName = inputName;
    }

    @Override
    public String buildQuery() {
        // With aliasName "u2" and inputName "in2" this yields
        // "u2:updateFeedbackRequest(input:$in2) {" then the error node and "}"; inputName is given
        // without the $ sign.
        return String.format("%s:updateFeedbackRequest(input:$%s) {\n" +
                        "%s}\n",
                aliasName, inputName, ERROR_NODE);
    }
}
