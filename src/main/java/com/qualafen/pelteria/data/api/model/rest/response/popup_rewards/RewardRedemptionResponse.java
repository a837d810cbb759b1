/*
 * Holds the request id of a reward redemption; nothing here reads it out.
 */
package com.qualafen.pelteria.data.api.model.rest.response.popup_rewards;

public class RewardRedemptionResponse {

    private String requestId;
}
