/*
 * Contract for sending a consumer-data creation request and receiving its
 * CreateConsumerDataResponse, or an error, as an RxJava Single.
 */
package com.qualafen.pelteria.data.api.graph_ql.service.create_consumer_data_request

import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_consumer_data.CreateConsumerDataResponse

import io.reactivex.rxjava3.core.Single

interface ICreateConsumerDataGraphQLService {

	fun createConsumerData(request: GraphQLRequest): Single<CreateConsumerDataResponse>
}
