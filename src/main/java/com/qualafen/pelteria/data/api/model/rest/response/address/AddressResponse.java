/*
 * Holds the first address line, exposed only through a getter.
 */
package com.qualafen.pelteria.data.api.model.rest.response.address;

public class AddressResponse {
    private String address1;

    public String getAddress1() {
        return address1;
    }

}
