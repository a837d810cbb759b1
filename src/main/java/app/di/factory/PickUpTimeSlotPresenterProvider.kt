/*
 * Dagger module binding the pickup time slot presenter interface to its implementation.
 */
package app.di.factory

import dagger.Module
import dagger.Provides

@Module
class PickUpTimeSlotPresenterProvider {

    @Provides
    fun providePresenter(presenter: PickUpTimeSlotPresenterImpl): PickUpTimeSlotPresenter {
        return presenter
    }

}
