package com.qualafen.pelteria.data.api.model.rest.response.detailed_address;

/**
 * Interface that defines fields for detailed Location model.
 */
public interface LocationDetail {

    /**
     * Minimal id-and-name contract for a detailed location model.
     */
    long getBuildingId();

    String getAddress();
}
