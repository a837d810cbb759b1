/*
 * Binds PickUpTimeSlotPresenter to PickUpTimeSlotDependencies, which Dagger builds through its
 * injected constructor.
 */
package pickup.time.di

import dagger.Module
import dagger.Provides

@Module
class PickUpSlotModule {

    @Provides
    fun providePresenter(dependencies: PickUpTimeSlotDependencies): PickUpTimeSlotPresenter {
        return dependencies
    }
}
