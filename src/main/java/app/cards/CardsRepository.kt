/*
 * Turns CardsDataSource calls into CardRepository results and converts each caught ApolloException
 * into a SERVER_ERROR AppException. Methods that receive a response treat it as failed when it has
 * GraphQL errors or its payload's own error field is set. They then throw HTTP_ERROR with the
 * first GraphQL error message, else the payload error message, else an empty string. Only a
 * successful card creation writes to shared preferences.
 */
package app.cards

import app.card.CreditCard
import app.graphql.CreateCardMutation
import app.graphql.GetFeatureFlagQuery
import app.input.CreateCard
import app.input.GetFeatureFlag
import app.cards2.CardRepository
import app.password.validation.CardUtils
import payment.GetCardsResponse
import app.result3.AppException
import app.result3.ErrorType
import app.sharedpreferences.SharedPreferencesManager
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException

class CardsRepository(private val cardsDataSource: CardsDataSource, private val sharedPreferencesManager: SharedPreferencesManager) :
    CardRepository {

    /**
     * Because this has an expression body, its result type is whatever deleteCard returns, Unit
     * here, which matches setCardAsDefault even though that one uses a block.
     */
    override suspend fun deleteCard(cardId: String) = try {
        cardsDataSource.deleteCard(cardId)
    } catch (e: ApolloException) {
        throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown exception")
    }

    override suspend fun setCardAsDefault(cardId: String) {
        try {
            cardsDataSource.updateCardToDefault(cardId)
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown exception")
        }
    }

    override suspend fun addCard(card: CreateCard): ApolloResponse<CreateCardMutation.CreateCardData> {
        try {
            val response = cardsDataSource.createCard(card)
            return when {
                // Both checks are needed because a response with no GraphQL errors can still
                // report failure through createCard.error, and that case also throws.
                !response.hasErrors() && response.data?.createCard?.error == null -> {
                    // A newly added card becomes the default payment method
                    sharedPreferencesManager.setDefaultPaymentMethod("CREDIT_CARD")
                    response
                }

                else -> throw AppException(
                    ErrorType.HTTP_ERROR,
                    response.errors?.get(0)?.message ?: response.data?.createCard?.error?.message ?: ""
                )
            }
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown exception")
        }
    }

    override suspend fun updateCard(accountId: String, refresh: Boolean): GetCardsResponse {
        try {
            val response = cardsDataSource.getCards(accountId)
            val data = response.data
            return when {
                // Null data or a null getUser also passes this check, giving an empty card list,
                // an empty prefix and an empty active id rather than an exception.
                !response.hasErrors() && data?.getUser?.error == null -> {
                    val user = data?.getUser?.user
                    val connectedCard = user?.cardpointeUrlPrefix.orEmpty()
                    val cards = mutableListOf<CreditCard>()
                    // Cards keep the server's order, and each CreditCard gets the same refresh
                    // value, with its default flag taken from isDefaultDelivery rather than
                    // isDefault.
                    user?.cards?.forEach { card ->
                        val creditCard = CreditCard.create(
                            card.id.toLong(),
                            card.nickname.orEmpty(),
                            card.last4.toString(),
                            CardUtils.getCardBrandIcon(card.cardType),
                            card.isDefaultDelivery,
                            refresh
                        )
                        cards.add(creditCard)
                    }
                    // The first card with isDefault set wins, so cards a false, b true and c true
                    // give b's id, while no match or no cards gives an empty string.
                    val activeCard = user?.cards?.firstOrNull { it.isDefault }?.id ?: ""

                    GetCardsResponse(connectedCard, cards, activeCard)
                }

                else -> throw AppException(
                    ErrorType.HTTP_ERROR,
                    response.errors?.get(0)?.message ?: data?.getUser?.error?.message ?: ""
                )
            }
        } catch (e: ApolloException) {
            throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown exception")
        }
    }

    /**
     * This is not part of CardRepository, so callers need a CardsRepository reference. It applies
     * the same response checks as addCard but writes nothing to preferences.
     */
    suspend fun getFeatureFlag(featureFlag: GetFeatureFlag): ApolloResponse<GetFeatureFlagQuery.Data> = try {
        val response = cardsDataSource.getFeatureFlag(featureFlag)
        when {
            !response.hasErrors() && response.data?.getFeatureFlag?.error == null -> {
                response
            }

            else -> throw AppException(
                ErrorType.HTTP_ERROR,
                response.errors?.get(0)?.message ?: response.data?.getFeatureFlag?.error?.message ?: ""
            )
        }
    } catch (e: ApolloException) {
        throw AppException(ErrorType.SERVER_ERROR, e.message ?: "Unknown error")
    }
}
