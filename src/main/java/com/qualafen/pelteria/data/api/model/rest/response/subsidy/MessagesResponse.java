/*
 * Groups four subsidy message strings: account subsidy, coverage, start and validity. Each getter
 * returns its string unchanged, which may be null when it was never set.
 */
package com.qualafen.pelteria.data.api.model.rest.response.subsidy;

public class MessagesResponse {
    private String accountSubsidy;
    private String coverage;
    private String startOn;
    private String validAt;

    public String getAccountSubsidy() {
        return accountSubsidy;
    }

    public String getCoverage() {
        return coverage;
    }

    public String getStartOn() {
        return startOn;
    }

    public String getValidAt() {
        return validAt;
    }
}
