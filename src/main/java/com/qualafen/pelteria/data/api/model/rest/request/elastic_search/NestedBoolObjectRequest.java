/*
 * A must clause that holds a nested bool, whose should list carries term entries.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public class NestedBoolObjectRequest implements MustRequest {

    private NestedBoolRequest bool;

}
