/*
 * Request body changing an item already added within an event: its option ids, side option ids and
 * instructions.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

import java.util.List;

public class UpdateItemRequest {
    private final long itemId;
    private final long eventId;
    private final List<Long> options;
    private final List<Long> sideOptions;
    private final String instructions;

    /**
     * The parameter order differs from AddItemRequest's: here instructions comes before the two
     * lists.
     */
    public UpdateItemRequest(long itemId, long eventId, String instructions, List<Long> options, List<Long> sideOptions) {
        this.itemId = itemId;
        this.eventId = eventId;
        this.instructions = instructions;
        this.options = options;
        this.sideOptions = sideOptions;
    }
}
