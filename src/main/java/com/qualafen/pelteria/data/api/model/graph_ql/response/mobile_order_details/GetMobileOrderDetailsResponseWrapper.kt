/*
 * Adapts the order details payload to the shared wrapper interface so that its error can be read
 * as a map.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details

import com.qualafen.pelteria.data.api.model.graph_ql.response.IGraphQLOperationResponseWrapper
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse

data class GetMobileOrderDetailsResponseWrapper(val getConsumerMobileOrderingOrderDetails: GetMobileOrderDetailsPayloadResponse) : IGraphQLOperationResponseWrapper {

  /**
   * The payload itself is never null here, so only a missing error gives an empty map; otherwise
   * the single entry is keyed by the error's simple class name.
   */
  override fun getErrorMap(): Map<String, GraphQLOperationErrorResponse> =
      getConsumerMobileOrderingOrderDetails.error?.let { error ->
        mapOf(error.javaClass.simpleName to error)
      } ?: mutableMapOf()
}
