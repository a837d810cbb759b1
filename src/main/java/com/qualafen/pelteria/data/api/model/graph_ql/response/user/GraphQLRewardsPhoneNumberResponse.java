/*
 * Carries a rewards phone number as its digits plus a state string, read through the shared
 * IPhoneNumberResponse interface.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.user;

import com.qualafen.pelteria.data.api.model.shared.response.user.IPhoneNumberResponse;

public class GraphQLRewardsPhoneNumberResponse implements IPhoneNumberResponse {

    private String digits;
    private String state;

    @Override
    public String getDigits() {
        return digits;
    }

    @Override
    public String getState() {
        return state;
    }
}
