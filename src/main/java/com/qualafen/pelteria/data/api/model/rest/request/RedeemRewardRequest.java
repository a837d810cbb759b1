/*
 * Request body for redeeming a reward at a redemption level, tagged with a caller-supplied request
 * id; the constructor always sets verifyPhoneNumber to true.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class RedeemRewardRequest {
    private final long redemptionLevelId;
    private final String requestId;
    private final boolean verifyPhoneNumber;

    public RedeemRewardRequest(long redemptionLevelId, String requestId) {
        this.redemptionLevelId = redemptionLevelId;
        this.requestId = requestId;
        verifyPhoneNumber = true;
    }

}
