/*
 * Builds a GraphQL request for a feature flag from the given variables, the get-feature-flag
 * operation and its function, then hands it to the getFeatureFlag service. The service's Single is
 * returned unchanged.
 */
package app.di.createcard

import com.qualafen.pelteria.data.api.graph_ql.function.get_feature_flag.GetFeatureFlagFunction
import com.qualafen.pelteria.data.api.graph_ql.operation.get_feature_flag.GetFeatureFlagRequestOperation
import com.qualafen.pelteria.data.api.graph_ql.service.create_card.ICreateCardGraphQLService
import com.qualafen.pelteria.data.api.graph_ql.service.get_feature_flag.IGetFeatureFlag
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.request.get_feature_flag.GetFeatureFlagRequestVariables
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_feature_flag.GetFeatureFlagPayload
import io.reactivex.rxjava3.core.Single

/**
 * The class is open, as is fetchFeatureFlag, so subclasses can override the fetch.
 */
open class FeatureFlagFetcher(
    private val createCardGraphQLService: ICreateCardGraphQLService,
    private val getFeatureFlag: IGetFeatureFlag
) {
    /**
     * A fresh request is built on every call. No scheduler is applied here, so threading is left
     * to the caller or to the service.
     */
    open fun fetchFeatureFlag(getFeatureFlagRequestVariables: GetFeatureFlagRequestVariables): Single<GetFeatureFlagPayload> {
        return GraphQLRequest
            .Builder(GetFeatureFlagRequestOperation())
            .setVariables(getFeatureFlagRequestVariables)
            .addFunction(GetFeatureFlagFunction())
            .build()
            .let { request ->
                getFeatureFlag.getFeatureFlag(request)
            }
    }

    /**
     * The empty companion gives the class a Companion object that extension functions can target.
     */
    companion object
}
