/*
 * Builds a getUser query that fetches only the user's active campaigns, each with its banners and
 * each banner's style colours. The helpers nest strictly: queryActiveCampaigns splices in
 * queryBanners, which splices in queryStyle, so every block closes inside its parent.
 */
package com.qualafen.pelteria.data.api.graph_ql.function.get_user_campaigns

import com.qualafen.pelteria.data.api.graph_ql.function.IGraphQLFunction

class GetUserCampaignsFunction: IGraphQLFunction {

    override fun buildQuery(): String {
        // The error block is selected alongside user, so a failed lookup still returns its code
        // and message in the same response shape.
        return "getUser(id:\$id) {\n"+
                "error {\n"+
                "code\n"+
                "message\n"+
                "}\n"+
                "user {\n"+
                queryActiveCampaigns()+
                "}\n"+
                "}\n"
    }

    private fun queryActiveCampaigns(): String {
        return "activeCampaigns {\n" +
                "id\n" +
                queryBanners() +
                "}\n"
    }

    private fun queryBanners(): String {
        return "banners {\n" +
                "id\n" +
                "title\n" +
                "content\n" +
                "iconUrl\n" +
                "platform\n" +
                queryStyle() +
                "}\n"
    }

    private fun queryStyle(): String {
        return "style {\n" +
                "bodyTextColor\n" +
                "borderColor\n" +
                "fillColor\n" +
                "titleTextColor\n" +
                "}\n"
    }

}
