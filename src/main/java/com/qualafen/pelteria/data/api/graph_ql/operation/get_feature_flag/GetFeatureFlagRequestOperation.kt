/*
 * Marks this operation as a query, not a mutation, named GetFeatureFlagPayload with a non-null
 * $input of type GetFeatureFlag.
 */
package com.qualafen.pelteria.data.api.graph_ql.operation.get_feature_flag

import com.qualafen.pelteria.data.api.graph_ql.operation.IGraphQLOperation

class GetFeatureFlagRequestOperation: IGraphQLOperation {
    override fun getName(): String = "GetFeatureFlagPayload(\$input: GetFeatureFlag!)"
    override fun getOperationType(): String = "query"
}
