/*
 * One page of activity results: the nodes are kept as raw Gson JsonObjects rather than a fixed
 * class, alongside the paging cursor details.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

import com.google.gson.JsonObject;

import java.util.List;

public class ActivitiesResponse {

    private List<JsonObject> nodes;

    private PageInfoResponse pageInfo;

    public List<JsonObject> getNodes() {
        return nodes;
    }

    public PageInfoResponse getPageInfo() {
        return pageInfo;
    }
}
