/*
 * Supplies the GetPopupEventVendorMenu query signature with one non-null $input variable of type
 * GetPopupEventVendorMenu.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_popup_event_vendor_menu

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class GetPopupEventVendorMenuOperation: IGraphQLOperation {
    override fun getName(): String = "GetPopupEventVendorMenu(\$input:GetPopupEventVendorMenu!)"
    override fun getOperationType(): String = "query"
}
