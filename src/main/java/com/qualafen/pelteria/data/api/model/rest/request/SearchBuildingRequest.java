/*
 * Query for buildings matching an address, with a page number for paging through results.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

public class SearchBuildingRequest {
    public String address;
    public int page;
}
