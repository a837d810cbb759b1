/*
 * Adapts a referral building to LocationDetail, reporting its own id as the building id.
 */
package com.qualafen.pelteria.data.api.model.rest.response.referrals;

import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.LocationDetail;

public class BuildingReferralResponse implements LocationDetail {

    private long id;

    private String name;

    private DetailedAddressResponse address;

    @Override
    public String getAddress() {
        // Takes the text from the nested detailed address, so a building with no address makes
        // this throw NullPointerException.
        return address.getFullAddress();
    }

    @Override
    public long getBuildingId() {
        return id;
    }
}
