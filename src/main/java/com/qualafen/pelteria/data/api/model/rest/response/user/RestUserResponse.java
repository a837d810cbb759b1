/*
 * Represents a user as returned by the REST API: identity, contact details, referral code, session
 * token, tokenization key, four nullable feature switches and saved cards. It meets the shared
 * user interface, returning its own concrete phone type. It also meets the base API response
 * contract, whose validate() gathers messages into invalidParams. The constructor sets every
 * field, and no method here changes them afterwards.
 */
package com.qualafen.pelteria.data.api.model.rest.response.user;

import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLUserCards;
import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.shared.response.user.IUserResponse;

import app.password.validation.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RestUserResponse extends AbsApiResponse implements IUserResponse {
    /**
     * Boxed, so it may be null when no id is supplied.
     */
    private Long id;
    private String firstName;
    private String lastName;
    private String email;
    private String uuid;
    private RestPhoneNumberResponse phoneNumber;
    private String referralCode;
    private boolean emailVerified;
    private String sessionToken;
    private String braintreeTokenizationKey;

    /**
     * These four switches are Boolean, so null means unset, and unboxing a null into boolean would
     * throw.
     */
    private Boolean isRewardsEnabled;
    private Boolean isReferralsEnabled;
    private Boolean isNearbyPopupsEnabled;
    private Boolean isSubsidyEnabled;
    private List<GraphQLUserCards> cards;

    public RestUserResponse(Long id, String firstName, String lastName, String email, String uuid, RestPhoneNumberResponse phoneNumber, String referralCode, boolean emailVerified, String sessionToken, String braintreeTokenizationKey, Boolean isRewardsEnabled, Boolean isReferralsEnabled, Boolean isNearbyPopupsEnabled, Boolean isSubsidyEnabled, List<GraphQLUserCards> cards) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.uuid = uuid;
        this.phoneNumber = phoneNumber;
        this.referralCode = referralCode;
        this.emailVerified = emailVerified;
        this.sessionToken = sessionToken;
        this.braintreeTokenizationKey = braintreeTokenizationKey;
        this.isRewardsEnabled = isRewardsEnabled;
        this.isReferralsEnabled = isReferralsEnabled;
        this.isNearbyPopupsEnabled = isNearbyPopupsEnabled;
        this.isSubsidyEnabled = isSubsidyEnabled;
        this.cards = cards;
    }

    @Override
    public boolean isEmailVerified() {
        return emailVerified;
    }

    @Override
    public List<String> validate() {
        // Reset on each call so results from an earlier call do not leak into this one.
        invalidParams = new ArrayList<>();

        // Each check adds its own message and both always run, so a response missing both uuid and
        // email yields two entries.
        if (StringUtils.isEmpty(uuid)) {
            invalidParams.add("uuid is null or empty");
        }

        if (StringUtils.isEmpty(email)) {
            invalidParams.add("email is null or empty");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        // The canonical class name serves as the type tag, which is how this class's result
        // differs from the other responses'.
        return RestUserResponse.class.getCanonicalName();
    }

    public String getBraintreeTokenizationKey() {
        return braintreeTokenizationKey;
    }

    /**
     * Returns the list passed to the constructor itself, so changes made through it alter this
     * response.
     */
    public List<GraphQLUserCards> getCards() {
        return cards;
    }

    public String getEmail() {
        return email;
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

    /**
     * Returns the boxed value, which may be null; test for null before unboxing.
     */
    public Boolean getIsNearbyPopupsEnabled() {
        return isNearbyPopupsEnabled;
    }

    @Override
    public RestPhoneNumberResponse getPhoneNumber() {
        return phoneNumber;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Boolean getIsReferralsEnabled() {
        return isReferralsEnabled;
    }

    public Boolean getIsRewardsEnabled() {
        return isRewardsEnabled;
    }

    /**
     * Returned as given at construction; validate() does not require it to be present.
     */
    public String getSessionToken() {
        return sessionToken;
    }

    public Boolean getIsSubsidyEnabled() {
        return isSubsidyEnabled;
    }

    public String getUuid() {
        return uuid;
    }
}
