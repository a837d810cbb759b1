/*
 * A created session: the token string and the user it belongs to.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.create_session;

import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLUserResponse;

public class GraphQLSessionResponse {

    private String token;

    private GraphQLUserResponse user;

    public String getToken() {
        return token;
    }

    public GraphQLUserResponse getUser() {
        return user;
    }
}
