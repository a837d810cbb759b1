/*
 * Holds a single redemption job and returns it unchanged.
 */
package com.qualafen.pelteria.data.api.model.rest.response.rewards;

public class RedemptionJobResponseWrapper {

    private RedemptionJobResponse redemptionJob;

    public RedemptionJobResponse getRedemptionJob() {
        return redemptionJob;
    }
}
