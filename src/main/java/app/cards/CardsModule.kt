/*
 * Wires the cards stack by hand: an ApolloRepository built on the client serves as the data
 * source, and CardsRepository wraps it together with shared preferences.
 */
package app.cards

import app.api.ApolloRepository
import app.sharedpreferences.SharedPreferencesManager
import com.apollographql.apollo3.ApolloClient

class CardsModule {
    fun provideApolloDataSource(apolloClient: ApolloClient): ApolloRepository = ApolloRepository(apolloClient)

    /**
     * Returns the same ApolloRepository instance typed as CardsDataSource, which compiles only
     * because ApolloRepository implements that interface.
     */
    fun provideCardsDataSource(apolloDataSource: ApolloRepository): CardsDataSource = apolloDataSource

    fun provideCardsRepository(
        cardsDataSource: CardsDataSource,
        sharedPreferencesManager: SharedPreferencesManager
    ): CardsRepository = CardsRepository(cardsDataSource, sharedPreferencesManager)
}
