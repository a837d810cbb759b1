/*
 * Holds past choices for an item: free-text instructions plus option and side option lists held as
 * Long values.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import java.util.List;

public class PreviousCustomizations {

    private String instructions;

    private List<Long> options;

    private List<Long> sideOptions;

    public String getInstructions() {
        return instructions;
    }

    public List<Long> getOptions() {
        return options;
    }

    public List<Long> getSideOptions() {
        return sideOptions;
    }

}
