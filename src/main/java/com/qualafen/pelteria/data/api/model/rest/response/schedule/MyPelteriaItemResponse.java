/*
 * An item with name, instructions, price and image, plus side options and options, both lists
 * starting empty; no getters expose them.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule;

import java.util.ArrayList;
import java.util.List;

public class MyPelteriaItemResponse {

    private long id;
    private String name;
    private String instructions;
    private Integer priceCents;
    private String imageUrl;
    private List<SideOptionResponse> sideOptions = new ArrayList<>();
    private List<OptionResponse> options = new ArrayList<>();
}
