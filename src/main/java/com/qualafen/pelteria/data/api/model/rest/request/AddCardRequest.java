/*
 * Request body for adding a card from a payment method nonce; every instance asks the server to
 * make that card the default.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class AddCardRequest {
    private final String paymentMethodNonce;
    private final CardOptionsRequest options;

    public AddCardRequest(String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
        this.options = new CardOptionsRequest(true);
    }
}
