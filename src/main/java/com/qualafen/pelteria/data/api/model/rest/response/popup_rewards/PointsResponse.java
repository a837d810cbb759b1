/*
 * Holds a points balance alongside the list of redemption levels, both returned as stored.
 */
package com.qualafen.pelteria.data.api.model.rest.response.popup_rewards;

import java.util.List;

public class PointsResponse {

    private int points;

    private List<RedemptionLevelResponse> redemptionLevels;

    public int getPoints() {
        return this.points;
    }

    public List<RedemptionLevelResponse> getRedemptionLevels() {
        return redemptionLevels;
    }
}
