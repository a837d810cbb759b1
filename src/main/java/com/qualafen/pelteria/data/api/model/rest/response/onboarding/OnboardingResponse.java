/*
 * Pairs the onboarding account with a phone number and hands both back unchanged through plain
 * getters.
 */
package com.qualafen.pelteria.data.api.model.rest.response.onboarding;

public class OnboardingResponse {

    private OnboardingAccountResponse account;

    private String phoneNumber;

    public OnboardingAccountResponse getAccount() {
        return account;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
