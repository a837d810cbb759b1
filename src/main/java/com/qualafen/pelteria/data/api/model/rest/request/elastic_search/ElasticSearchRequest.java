/*
 * Describes a search request made of paging through from and size, one query, one sort and a with
 * list of strings. The nested Builder holds the same pieces, with the clause lists split into
 * filter, mustNot and must to match BoolRequest's three lists.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

import java.util.ArrayList;
import java.util.List;

public final class ElasticSearchRequest {
    /**
     * The WITH_ constants are the string values defined here for the with list.
     */
    public final static String WITH_BUILDING = "building";

    public final static String WITH_ACCOUNT = "account";

    public final static String WITH_EVENT_VENDOR_MAP = "event_vendor_map";

    public final static String WITH_VENDORS = "vendors";

    public final static String WITH_DIRECTIONS = "directions";

    private int from;

    private int size;

    private QueryRequest query;

    private SortRequest sort;

    private List<String> with;

    /**
     * The three clause lists start as empty lists rather than null, while sortRequest and with
     * start null.
     */
    public static class Builder {
        private int from;
        private int size;
        private List<FilterRequest> filterRequests = new ArrayList<>();
        private List<MustNotRequest> mustNotRequests = new ArrayList<>();
        private List<MustRequest> mustRequests = new ArrayList<>();
        private SortRequest sortRequest;
        private List<String> with;
    }
}
