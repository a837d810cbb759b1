package com.qualafen.pelteria.data.api.model.rest.response.onboarding;

/**
 * A Wrapper to hold a {@link OnboardingResponse}.
 *
 */
public class OnboardingResponseWrapper {
    /**
     * The getter returns null if onboarding was never set.
     */
    private OnboardingResponse onboarding;

    public OnboardingResponse getOnboarding() {
        return onboarding;
    }
}
