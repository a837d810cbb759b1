/*
 * Wraps one PricingResponse under a pricing field and exposes it through a getter.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

public class PricingResponseWrapper {

    private PricingResponse pricing;

    public PricingResponse getPricing() {
        return pricing;
    }

}
