/*
 * Holds the make-default flag sent as the options of an add-card request.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class CardOptionsRequest {
    private final boolean makeDefault;

    public CardOptionsRequest(boolean makeDefault) {
        this.makeDefault = makeDefault;
    }
}
