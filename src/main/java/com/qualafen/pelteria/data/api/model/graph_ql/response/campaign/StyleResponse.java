/*
 * Banner colour settings, kept as the raw strings from the reply, one each for body text, border,
 * fill, and title text; no parsing happens here.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.campaign;

public class StyleResponse {

    private String bodyTextColor;

    private String borderColor;

    private String fillColor;

    private String titleTextColor;

    public String getBodyTextColor() {
        return bodyTextColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }
}
