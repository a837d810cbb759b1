/*
 * Result of starting a session: a tokenization key and the feature flags. Validation only demands
 * that the flags object be present.
 */
package com.qualafen.pelteria.data.api.model.rest.response.session;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class StartSessionResponse extends AbsApiResponse {
    private String braintreeTokenizationKey;
    private FeatureFlagsResponse featureFlags;

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();

        //noinspection ConstantConditions
        if (featureFlags == null) {
            // A missing flags block is the only failure reason; the key field is not checked at
            // all.
            invalidParams.add("featureFlags is null");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return StartSessionResponse.class.getCanonicalName();
    }

    public FeatureFlagsResponse getFeatureFlags() {
        return featureFlags;
    }
}
