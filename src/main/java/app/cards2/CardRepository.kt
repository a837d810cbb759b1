package app.cards2

import app.graphql.CreateCardMutation
import app.input.CreateCard
import payment.GetCardsResponse
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Suspending card operations, each keyed by cardToken except addCard, which takes a CreateCard.
 */
interface CardRepository {
    suspend fun addCard(createCard: CreateCard): ApolloResponse<CreateCardMutation.CreateCardData>
    suspend fun updateCard(accountId: String, refresh: Boolean): GetCardsResponse
    suspend fun deleteCard(cardId: String)
    suspend fun setCardAsDefault(cardToken: String)
}
