/*
 * Request body adding one menu item under a select event, with chosen option ids, side option ids
 * and free-text instructions.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

import java.util.List;

public class AddItemRequest {
    private long itemId;
    private long selectEventId;
    private List<Long> options;
    private List<Long> sideOptions;
    private String instructions;

    /**
     * The lists are stored as passed, so later changes by the caller appear in this request.
     */
    public AddItemRequest(long itemId, long selectEventId, List<Long> options, List<Long> sideOptions, String instructions) {
        this.itemId = itemId;
        this.selectEventId = selectEventId;
        this.options = options;
        this.sideOptions = sideOptions;
        this.instructions = instructions;
    }

}
