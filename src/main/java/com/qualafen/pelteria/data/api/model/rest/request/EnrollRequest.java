/*
 * Pairs an account id with a building id for one enrollment entry; both are primitives, so neither
 * can be null.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class EnrollRequest {
    private final long accountId;
    private final long buildingId;

    public EnrollRequest(long accountId, long buildingId) {
        this.accountId = accountId;
        this.buildingId = buildingId;
    }
}
