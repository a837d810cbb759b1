/*
 * Groups the must, mustNot and filter clause lists under one bool object, and each list is typed
 * by its own marker interface.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

import java.util.List;

public class BoolRequest {
    private List<MustRequest> must;

    private List<MustNotRequest> mustNot;

    private List<FilterRequest> filter;
}
