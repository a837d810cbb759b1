/*
 * Implements the card data source by turning each call into one GraphQL operation on the injected
 * Apollo client and running it with execute(). Delete and make-default discard the response.
 * Create, feature-flag and card-list calls return the raw ApolloResponse, so callers must inspect
 * its data and errors themselves.
 */
package app.api

import app.cards.CardsDataSource
import app.graphql.CreateCardMutation
import app.graphql.DeleteCardMutation
import app.graphql.GetFeatureFlagQuery
import app.graphql.GetUserPayloadQuery
import app.graphql.UpdateCardMutation
import app.input.CreateCard
import app.input.DeleteCard
import app.input.GetFeatureFlag
import app.input.UpdateCard
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional

class ApolloRepository(
  private val client: ApolloClient
) : CardsDataSource {

  override suspend fun deleteCard(cardId: String) {
    client.mutation(DeleteCardMutation(DeleteCard(cardId))).execute()
  }

  override suspend fun updateCardToDefault(cardId: String) {
    // makeDefaultDelivery is sent as an explicitly present true rather than being omitted from the
    // input.
    client.mutation(UpdateCardMutation(
      UpdateCard(cardId = cardId, makeDefaultDelivery = Optional.present(true)))
    ).execute()
  }

  override suspend fun createCard(card: CreateCard): ApolloResponse<CreateCardMutation.CreateCardData> {
    return client.mutation(CreateCardMutation(card)).execute()
  }

  override suspend fun getFeatureFlag(featureFlag: GetFeatureFlag): ApolloResponse<GetFeatureFlagQuery.Data> {
    return client.query(GetFeatureFlagQuery(featureFlag)).execute()
  }

  override suspend fun getCards(userId: String): ApolloResponse<GetUserPayloadQuery.Data> {
    return client.query(GetUserPayloadQuery(userId)).execute()
  }
}
