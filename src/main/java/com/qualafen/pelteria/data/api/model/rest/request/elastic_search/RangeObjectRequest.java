/*
 * A filter clause that wraps one range condition of any RangeRequest type.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public class RangeObjectRequest implements FilterRequest {
    private RangeRequest range;

}
