/*
 * Holds a building address as an AbsApiResponse. Its validate reports problems with the id, the
 * address lines, name, city and country, while getAddress and getFullAddress build display text
 * from the two address lines, city and state.
 */
package com.qualafen.pelteria.data.api.model.rest.response.detailed_address;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import app.password.validation.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailedAddressResponse extends AbsApiResponse {

    private long id;
    private float latitude;
    private float longitude;
    private String name;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String zipCode;

    /**
     * Validates the response
     *
     * @return the invalid parameters list
     */
    @Override
    public List<String> validate() {
        // The list is rebuilt on each call, so the result lists only the failures found in this
        // run.
        invalidParams = new ArrayList<>();
        if (isNotPositive(getId())) {
            invalidParams.add("addressId is invalid");
        }
        // An error is added only when both lines are empty, which matches getAddress falling back
        // to address2.
        if (StringUtils.isEmpty(this.getAddress1()) && StringUtils.isEmpty(this.getAddress2())) {
            invalidParams.add("address is null or empty");
        }
        if (StringUtils.isEmpty(this.getName())) {
            invalidParams.add("addressName is null or empty");
        }
        if (StringUtils.isEmpty(this.getCity())) {
            invalidParams.add("addressCity is null or empty");
        }
        if (StringUtils.isEmpty(this.getCountry())) {
            invalidParams.add("addressCountry is null or empty");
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
        return DetailedAddressResponse.class.getCanonicalName();
    }

    /**
     * Prefers address1. For address1 "" and address2 "Suite 5" it returns "Suite 5", and if both
     * are empty it returns address2 as it is.
     */
    public String getAddress() {
        return !StringUtils.isEmpty(address1) ? address1 : address2;
    }

    /** The address line with its city and state, e.g. "1 Main St, Springfield IL". */
    public String getFullAddress() {
        // City and state are not validated here. String.format writes a null argument as "null",
        // so a null state gives "1 Main St, Springfield null".
        return String.format("%s, %s %s", getAddress(), city, state);
    }

    /** GETTERS **/
    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
