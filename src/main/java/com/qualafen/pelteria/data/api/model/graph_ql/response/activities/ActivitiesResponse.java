package com.qualafen.pelteria.data.api.model.graph_ql.response.activities;

import view.PopupMenuItemView;

import java.util.List;

/**
 * One page of results. The end cursor in pageInfo is what asks the server for the following page.
 */
public class ActivitiesResponse {

    private List<PopupMenuItemView> nodes;

    private PageInfoResponse pageInfo;

    public List<PopupMenuItemView> getNodes() {
        return nodes;
    }

    public PageInfoResponse getPageInfo() {
        return pageInfo;
    }
}
