/*
 * An InputRequest whose only content is one long userId field.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.id;

import com.qualafen.pelteria.data.api.model.graph_ql.request.InputRequest;

public class UserIdRequest implements InputRequest {
    private long userId;
}
