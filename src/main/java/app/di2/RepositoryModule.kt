/*
 * Exposes concrete repositories under the repository types callers depend on, returning each
 * passed instance unchanged; the module keeps no state.
 */
package app.di2

import app.cards.CardsRepository
import app.cards2.CardRepository
import app.di.module.MobileOrdersRepository

class RepositoryModule {
    fun provideCardsRepository(cardsRepository: CardsRepository): CardRepository {
        return cardsRepository
    }

    fun provideMobileOrdersRepository(mobileOrdersRepository: MobileOrdersRepository): app.presenter.MobileOrdersRepository {
        return mobileOrdersRepository
    }
}
