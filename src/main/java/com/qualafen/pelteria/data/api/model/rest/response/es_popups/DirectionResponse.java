/*
 * Holds one direction entry, made of an image URL, id, position and description, with no
 * accessors.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

public class DirectionResponse {
    private String cloudinaryUrl;
    private String id;
    private int position;
    private String description;
}
