package com.qualafen.pelteria.data.api.model.graph_ql.request.user_campaign

import com.qualafen.pelteria.data.api.model.graph_ql.request.VariablesRequest

/**
 * Variables of the campaigns query: the signed-in user's id, sent as {"id": ...}.
 */
class GetUserCampaignRequest(
    private val id: Long
) : VariablesRequest
