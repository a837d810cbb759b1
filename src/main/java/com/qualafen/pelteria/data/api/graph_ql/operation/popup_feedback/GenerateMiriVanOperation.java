package com.qualafen.pelteria.data.api.graph_ql.operation.popup_feedback;

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

import java.util.List;

/**
 * The mutation that sends a feedback sequence's answers: one variable a response or request update,
 * declared as the requests built them (such as "$input0:CreateFeedbackResponse!").
 */
public class GenerateMiriVanOperation implements IGraphQLOperation {

    private final List<String> variableDeclarations;

    public GenerateMiriVanOperation(List<String> variableDeclarations) {
        this.variableDeclarations = variableDeclarations;
    }

    @Override
    public String getName() {
        return "GenerateMiriVan(" + String.join(", ", variableDeclarations) + ")";
    }

    @Override
    public String getOperationType() {
        return TYPE_MUTATION;
    }
}
