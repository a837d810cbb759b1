/*
 * A campaign identified by a string id, which exposes its list of banners.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.campaign;

import java.util.List;

public class CampaignResponse {

    private List<BannerResponse> banners;

    private String id;

    public List<BannerResponse> getBanners() {
        return banners;
    }
}
