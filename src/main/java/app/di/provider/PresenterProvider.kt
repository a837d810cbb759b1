/*
 * Dagger module binding the placed-order presenter interface to its implementation.
 */
package app.di.provider

import dagger.Module
import dagger.Provides

@Module
class PresenterProvider {

    @Provides
    fun providePresenter(presenter: OrderPlacedPresenterImpl): OrderPlacedPresenter {
        return presenter
    }

}
