/*
 * Declares how a pop-up event vendor menu is fetched: one call that takes a GraphQL request and
 * returns a single-result RxJava stream of the menu payload.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuPayloadResponse
import io.reactivex.rxjava3.core.Single

interface IPopupEventVendorMenuGraphQLService {

    fun popupEventVendorMenuOnce(
        graphQLRequest: GraphQLRequest
    ): Single<PopupEventVendorMenuPayloadResponse>
}
