/*
 * Holds a should list of term wrappers for use inside NestedBoolObjectRequest.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

import java.util.List;

public class NestedBoolRequest {

    private List<TermObjectRequest> should;

}
