/*
 * Subsidy instance fields: user, code, expiry and a nullable amount in cents, with no accessors.
 */
package com.qualafen.pelteria.data.api.model.rest.response.subsidy;

public class InstanceResponse {
    private long userId;
    private String code;
    private String expiresAt;
    private Integer amountCents;
}
