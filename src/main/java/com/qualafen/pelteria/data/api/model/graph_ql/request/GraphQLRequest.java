/*
 * Holds a GraphQL request body: the rendered query text and a variables object, assembled through
 * the nested Builder. The Builder keeps an operation and an ordered list of functions. build()
 * writes the operation header, then each function's own query fragment in the order added, then a
 * closing brace. The operation is marked transient, so serializers that skip transient fields
 * leave it out of the body, while getOperation() still exposes it.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request;

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction;
import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation;

import java.util.ArrayList;
import java.util.List;

public final class GraphQLRequest {
    private final String query;

    private final VariablesRequest variables;

    private final transient IGraphQLOperation operation;

    public IGraphQLOperation getOperation() {
        return operation;
    }

    private GraphQLRequest(final String query,
                           final VariablesRequest variables,
                           final IGraphQLOperation operation) {
        this.query = query;
        this.variables = variables;
        this.operation = operation;
    }

    public static class Builder {
        private final IGraphQLOperation operation;
        private final List<IGraphQLFunction> functions;

        private VariablesRequest variables;

        public Builder(final IGraphQLOperation operation) {
            this.operation = operation;
            this.functions = new ArrayList<>();
        }

        private String buildQuery() {
            final StringBuilder builder = new StringBuilder();
            // For an operation of type query named GetMenu, this writes "query GetMenu {" plus a
            // newline. With no functions added, the final text is just that header followed by
            // "}\n".
            builder.append(String.format("%s %s {\n", operation.getOperationType(), operation.getName()));
            for (final IGraphQLFunction function : functions) {
                builder.append(function.buildQuery());
            }
            return builder.append("}\n").toString();
        }

        public Builder addFunction(final IGraphQLFunction function) {
            this.functions.add(function);
            return this;
        }

        /**
         * The query string is fixed at this point, so functions added afterwards do not change a
         * request already built. Variables stay null unless setVariables was called.
         */
        public GraphQLRequest build() {
            return new GraphQLRequest(buildQuery(), variables, operation);
        }

        public Builder setVariables(final VariablesRequest variables) {
            this.variables = variables;
            return this;
        }
    }
}
