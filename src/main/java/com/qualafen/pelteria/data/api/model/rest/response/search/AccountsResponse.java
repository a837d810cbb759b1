/*
 * Wraps the list of accounts and returns the field itself, without copying it.
 */
package com.qualafen.pelteria.data.api.model.rest.response.search;

import java.util.List;

public class AccountsResponse {
    private List<AccountResponse> accounts;

    public List<AccountResponse> getAccounts() {
        return accounts;
    }
}
