/*
 * Holds a user's profile as returned by the GraphQL API: identity, contact details, payment cards
 * and tokenization key, active campaigns, activities, referral code, feature flags and rewards
 * phone number. It implements IUserResponse, so shared code reads email verification and the phone
 * number through that interface, while the other fields are reached through concrete getters.
 * Fields have no setters here and are only read.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.user;

import com.qualafen.pelteria.data.api.model.graph_ql.response.activities.ActivitiesResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.campaign.CampaignResponse;
import com.qualafen.pelteria.data.api.model.shared.response.user.IUserResponse;

import java.util.List;

public class GraphQLUserResponse implements IUserResponse {

    /**
     * id is a boxed Long, so it can be null when absent, whereas emailVerified is a primitive that
     * defaults to false.
     */
    private Long id;
    private String firstName;
    private String lastName;
    private String email;
    private String braintreeTokenizationKey;
    private List<GraphQLUserCards> cards;
    private String uuid;
    private boolean emailVerified;
    private List<CampaignResponse> activeCampaigns;
    private ActivitiesResponse activities;
    private String referralCode;
    private GraphQLFeatureFlags featureFlags;
    private GraphQLRewardsPhoneNumberResponse rewardsPhoneNumber;

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    public List<CampaignResponse> getActiveCampaigns() {
        return activeCampaigns;
    }

    public ActivitiesResponse getActivities() {
        return activities;
    }

    public String getBraintreeTokenizationKey() {
        return braintreeTokenizationKey;
    }

    public List<GraphQLUserCards> getCards() {
        return cards;
    }

    public String getEmail() {
        return email;
    }

    public GraphQLFeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public String getFirstName() {
        return firstName;
    }

    public Long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * Returns the same rewardsPhoneNumber field as getRewardsPhoneNumberResponse; this one
     * satisfies IUserResponse with the narrower concrete return type.
     */
    @Override
    public GraphQLRewardsPhoneNumberResponse getPhoneNumber() {
        return rewardsPhoneNumber;
    }

    public GraphQLRewardsPhoneNumberResponse getRewardsPhoneNumberResponse() {
        return rewardsPhoneNumber;
    }

    public String getUuid() {
        return uuid;
    }
}
