/*
 * Variables for a paged query: an id, a page size named first, and a cursor named after. This
 * follows the well-known GraphQL connection style, in which after marks where the next page
 * starts.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.request.page;

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest;

public class PageVariablesRequest implements VariablesRequest {
    private final long id;

    private final int first;

    private final String after;


    public PageVariablesRequest(final long id,
                                final int first,
                                final String after) {
        this.id = id;
        this.first = first;
        this.after = after;
    }
}
