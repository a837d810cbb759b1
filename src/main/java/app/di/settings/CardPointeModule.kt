/*
 * Dagger module that serves CardPointeAddCardPresenter requests with
 * CardPointeAddCardPresenterImpl, built through its @Inject constructor.
 */
package app.di.settings

import dagger.Module
import dagger.Provides

@Module
class CardPointeModule {

    @Provides
    fun provideCardPointeAddCardPresenter(
        cardPointeAddCardPresenter: CardPointeAddCardPresenterImpl
    ): CardPointeAddCardPresenter {
        return cardPointeAddCardPresenter
    }
}
