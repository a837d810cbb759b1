/*
 * Carries one account search result with its name, detailed address and building id. validate()
 * rebuilds invalidParams on each call and checks the account and building ids, so callers can
 * reject entries that lack either.
 */
package com.qualafen.pelteria.data.api.model.rest.response.search;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;

import java.util.ArrayList;
import java.util.List;

public class AccountResponse extends AbsApiResponse {
    private long accountId;
    private String accountName;
    private DetailedAddressResponse address;
    private long buildingId;

    @Override
    public List<String> validate() {
        // Replaced rather than cleared, so each call reports only the current problems.
        invalidParams = new ArrayList<>();

        // Both checks run whatever the first outcome is, so one response can yield two messages.
        if (isNotPositive(accountId)) {
            invalidParams.add("accountId is invalid");
        }

        if (isNotPositive(buildingId)) {
            invalidParams.add("buildingId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return AccountResponse.class.getCanonicalName();
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public DetailedAddressResponse getAddress() {
        return address;
    }

    public long getBuildingId() {
        return buildingId;
    }
}
