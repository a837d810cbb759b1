/*
 * Describes one redemption level by id, points and amount in cents; validate adds a message when
 * the inherited isNotPositive check reports the id.
 */
package com.qualafen.pelteria.data.api.model.rest.response.popup_rewards;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class RedemptionLevelResponse extends AbsApiResponse {

    private Integer amountCents;

    private long id;

    private int points;

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();
        if (isNotPositive(id)) {
            invalidParams.add("redemptionLevelId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return RedemptionLevelResponse.class.getCanonicalName();
    }

    public Integer getAmountCents() {
        return amountCents;
    }

    public long getId() {
        return id;
    }

    /**
     * Boxes the int field, so unlike getAmountCents this never returns null; a points value that
     * is never set reads as 0.
     */
    public Integer getPoints() {
        return points;
    }
}
