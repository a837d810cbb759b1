/*
 * Holds a named option group with main and side options, plus max, included and required values
 * kept as nullable Integers.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

import java.util.List;

public class MenuOptionGroupResponse {

    private String name;
    private List<MenuOptionResponse> options;
    private List<MenuOptionResponse> sideOptions;

    private Integer max;
    private Integer included;
    private Integer required;
}
