/*
 * Subsidy rule with a state string and an account name, both exposed read-only.
 */
package com.qualafen.pelteria.data.api.model.rest.response.subsidy;

public class RuleResponse {
    private String state;
    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public String getState() {
        return state;
    }
}
