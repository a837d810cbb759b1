package com.qualafen.pelteria.data.api.model.rest.response.schedule;

import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;

/**
 * The response object for the building object
 * <p>
 */
public class BuildingResponse {
    /**
     * An unset id stays 0; address and name stay null.
     */
    private long id;
    private DetailedAddressResponse address;
    private String name;
}
