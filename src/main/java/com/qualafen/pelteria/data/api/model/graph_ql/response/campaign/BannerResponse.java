/*
 * A campaign banner: its title, body content, icon URL, numeric id, a platform string, and a
 * colour style.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.campaign;

public class BannerResponse {

    private String content;

    private String iconUrl;

    private Long id;

    private String platform;

    /**
     * Nested colour settings for the banner, read into a StyleResponse.
     */
    private StyleResponse style;

    private String title;

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getId() {
        return id;
    }

    public StyleResponse getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }
}
