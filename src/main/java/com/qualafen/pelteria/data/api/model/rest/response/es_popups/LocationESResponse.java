/*
 * Holds a location with its account, building, location type and directions, and declares no
 * accessors.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationESResponse {
    private long id;
    private long accountId;
    private String accountName;
    private long buildingId;
    private String name;
    private List<DirectionResponse> directions;
    private String locationType;
    /**
     * Gson maps the JSON key "public", which is a Java keyword, onto isPublic.
     */
    @SerializedName("public")
    private boolean isPublic;
}
