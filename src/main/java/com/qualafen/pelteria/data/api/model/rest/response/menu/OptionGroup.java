/*
 * A named set of options and side options with count limits; both lists start empty, not null.
 */
package com.qualafen.pelteria.data.api.model.rest.response.menu;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {

    private String name;
    private Integer included;
    private List<MenuOption> options = new ArrayList<>();
    private List<MenuOption> sideOptions = new ArrayList<>();
    private Integer required;
    private Integer max;
}
