package app.cards2

import app.graphql.CreateCardMutation
import app.input.CreateCard
import payment.GetCardsResponse
import com.apollographql.apollo3.api.ApolloResponse

/**
 * Suspending card operations: addCard takes a CreateCard, updateCard an account id, and the
 * others a card id.
 */
interface CardRepository {
    suspend fun addCard(createCard: CreateCard): ApolloResponse<CreateCardMutation.CreateCardData>
    suspend fun updateCard(accountId: String, refresh: Boolean): GetCardsResponse
    suspend fun deleteCard(cardId: String)
    suspend fun setCardAsDefault(cardId: String)
}
