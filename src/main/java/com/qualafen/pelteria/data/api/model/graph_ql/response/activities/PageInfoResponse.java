/*
 * Cursor paging state: endCursor marks where the next request resumes, and hasNextPage says
 * whether there is one.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

public class PageInfoResponse {

    private String endCursor;

    private Boolean hasNextPage;

    public String getEndCursor() {
        return endCursor;
    }

    /**
     * Unboxes the Boolean field, so a null hasNextPage throws NullPointerException here.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
