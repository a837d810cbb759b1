/*
 * Wraps one term condition, and implementing both FilterRequest and MustNotRequest lets the same
 * wrapper sit in a filter or a mustNot list.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search;

public class TermObjectRequest implements FilterRequest, MustNotRequest {
    private TermRequest term;
}
