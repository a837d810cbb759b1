/*
 * Holds one enrollment that links an account to a building, as an AbsApiResponse. Its validate
 * checks accountId and buildingId, and getAddress exposes only the first line of the nested
 * AddressResponse.
 */
package com.qualafen.pelteria.data.api.model.rest.response.enrollments;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.address.AddressResponse;

import java.util.ArrayList;
import java.util.List;

public class EnrollmentResponse extends AbsApiResponse {

    private long id;
    private long accountId;
    private long buildingId;
    private String accountName;
    private AddressResponse address;

    /**
     * Neither the id field nor the nested address is checked, and each failed id check adds its
     * own message to a new list.
     */
    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();
        if (isNotPositive(accountId)) {
            invalidParams.add("accountId is invalid");
        }
        if (isNotPositive(buildingId)) {
            invalidParams.add("buildingId is invalid");
        }
        return invalidParams;
    }

    /**
     * Returns the response type
     *
     * @return the canonical class name
     */
    @Override
    public String getResponseType() {
        return EnrollmentResponse.class.getCanonicalName();
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAddress() {
        // Requires address to be non-null, because a missing address object makes this call throw
        // NullPointerException.
        return address.getAddress1();
    }

    public long getBuildingId() {
        return buildingId;
    }

    public long getId() {
        return id;
    }
}
