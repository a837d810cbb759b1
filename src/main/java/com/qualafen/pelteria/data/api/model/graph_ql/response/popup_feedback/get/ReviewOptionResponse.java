/*
 * One review answer to choose from, with its text, a disposition string and an id boxed as Long,
 * so the id may be null.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.popup_feedback.get;

public class ReviewOptionResponse {
    private String disposition;
    private Long id;
    private String text;

    public String getDisposition() {
        return disposition;
    }

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
