/*
 * Holds an account's id and name; since there are no accessors, nothing here reads them.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

public class AccountESResponse {
    private long id;
    private String name;
}
