/*
 * Models cart pricing with subtotal, tax, delivery fee, commission, subsidy, promotion, gratuity
 * and total, all in cents as boxed Integer. validate checks only totalCents, which must be present
 * and not negative.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class PricingResponse extends AbsApiResponse {

    /**
     * Each initializer below copies the field above it, so all amounts start at 0 except
     * totalCommissionCents, which starts null.
     */
    private Integer subtotalCents = 0;

    private Integer taxCents = subtotalCents;

    private Integer deliveryFeeCents = taxCents;

    private Integer totalCommissionCents = null;

    private Integer subsidyCents = deliveryFeeCents;

    private Integer promotionCents = subsidyCents;

    private Integer gratuityCents = promotionCents;

    private Integer totalCents = gratuityCents;

    /**
     * A null or negative amount counts as invalid, so -5 and null fail while 0 and 250 pass.
     */
    private boolean isInvalidCents(Integer cents) {
        return cents == null || cents < 0;
    }

    @Override
    public List<String> validate() {

        invalidParams = new ArrayList<>();

        if (isInvalidCents(totalCents)) {
            invalidParams.add("totalCents is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return PricingResponse.class.getCanonicalName();
    }

    public Integer getDeliveryFeeCents() {
        return deliveryFeeCents;
    }

    public Integer getGratuityCents() {
        return gratuityCents;
    }

    public Integer getPromotionCents() {
        return promotionCents;
    }

    public Integer getSubsidyCents() {
        return subsidyCents;
    }

    public Integer getSubtotalCents() {
        return subtotalCents;
    }

    public Integer getTaxCents() {
        return taxCents;
    }

    public Integer getTotalCents() {
        return totalCents;
    }

    public Integer getTotalCommissionCents() {
        return totalCommissionCents;
    }

}
