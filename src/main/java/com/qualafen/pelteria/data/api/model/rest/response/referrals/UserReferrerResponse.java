/*
 * Holds the referring user's first name, referral link and accounts.
 */
package com.qualafen.pelteria.data.api.model.rest.response.referrals;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class UserReferrerResponse extends AbsApiResponse{
    private String firstName;

    private String referralLink;

    private List<ReferrerAccountResponse> accounts;

    @Override
    public List<String> validate() {
        // Nothing is checked, so each call returns a new empty list and this response always
        // validates.
        this.invalidParams = new ArrayList<>();
        return this.invalidParams;
    }

    @Override
    public String getResponseType() {
        return UserReferrerResponse.class.getCanonicalName();
    }

    public List<ReferrerAccountResponse> getAccounts() {
        return accounts;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getReferralLink() {
        return referralLink;
    }
}
