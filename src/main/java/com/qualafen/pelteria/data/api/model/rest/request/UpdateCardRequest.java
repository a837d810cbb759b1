/*
 * Request body that sets or clears a card's default status through the make_default option.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

import java.util.HashMap;

public class UpdateCardRequest {
    private HashMap<String, Boolean> options;

    public UpdateCardRequest(boolean makeDefault) {
        options = new HashMap<>();
        options.put("make_default", makeDefault);
    }
}
