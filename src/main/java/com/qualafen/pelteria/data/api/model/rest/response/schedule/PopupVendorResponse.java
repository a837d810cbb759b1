/*
 * A vendor at a popup event: name, cuisine, logo and photo links, and a vendor location. validate
 * checks only the id; getResponseType reports the canonical class name.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class PopupVendorResponse extends AbsApiResponse {

    private long id;
    private String name;
    private String cuisine;
    private String logoUrl;
    private String essenceShotUrl;
    /**
     * Only the location's name can be read from this object.
     */
    private VendorLocationResponse location;

    @Override
    public List<String> validate() {
        // Replaced on each call, so a second validate returns only current findings; an id left
        // unset holds 0.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) invalidParams.add("popupVendorId is invalid");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return PopupVendorResponse.class.getCanonicalName();
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getEssenceShotUrl() {
        return essenceShotUrl;
    }

    public long getId() {
        return id;
    }

    public VendorLocationResponse getLocation() {
        return location;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }
}
