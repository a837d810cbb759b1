/*
 * Builds the GraphQL text for one createFeedbackResponse mutation field that selects only the
 * error code and message. The alias and the variable name come from the caller, so one request can
 * hold several of these fields without name clashes.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.popup_feedback;

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction;

public class CreateFeedbackResponseFunction implements IGraphQLFunction {

    private static final String ERROR_NODE = "error {\n" +
            "code\n" +
            "message\n" +
            "}\n";
    private final String aliasName;
    private final String inputName;

    public CreateFeedbackResponseFunction(final String aliasName, final String inputName) {
        this.aliasName = aliasName;
        this.inputName = inputName;
    }

    @Override
    public String buildQuery() {
        // With aliasName "r1" and inputName "in1" this yields
        // "r1:createFeedbackResponse(input:$in1) {" then the error node and "}"; inputName is
        // given without the $ sign.
        return String.format("%s:createFeedbackResponse(input:$%s) {\n" +
                        "%s}\n",
                aliasName, inputName, ERROR_NODE);
    }
}
