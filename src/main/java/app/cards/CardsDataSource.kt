/*
 * Declares the suspending GraphQL operations that CardsRepository wraps. Cards, feature-flag and
 * card-creation calls return the raw Apollo response for the caller to inspect. Setting a default
 * card and deleting a card return nothing.
 */
package app.cards

import app.input.CreateCard
import app.input.GetFeatureFlag
import app.graphql.CreateCardMutation
import app.graphql.GetFeatureFlagQuery
import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.ApolloResponse

interface CardsDataSource {
    suspend fun getCards(userId: String): ApolloResponse<GetUserPayloadQuery.Data>
    suspend fun getFeatureFlag(featureFlag: GetFeatureFlag): ApolloResponse<GetFeatureFlagQuery.Data>
    suspend fun createCard(card: CreateCard): ApolloResponse<CreateCardMutation.CreateCardData>
    suspend fun updateCardToDefault(cardId: String)
    suspend fun deleteCard(cardId: String)
}
