/*
 * Carries a referral code, nested under referrals in the signup user details.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class ReferralRequest {
    private String code;
}
