/*
 * Holds the optional GraphQL error for one mutation result; the class offers a getter but no
 * setter.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.mutate;

import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;

public class GenerateMiriVanResponse {

    private GraphQLOperationErrorResponse error;

    public GraphQLOperationErrorResponse getError() {
        return this.error;
    }

}
