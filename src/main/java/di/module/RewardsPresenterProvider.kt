/*
 * Dagger module that binds RewardsPresenter to the injected RewardsPresenterImpl.
 */
package di.module

import dagger.Module
import dagger.Provides

@Module
class RewardsPresenterProvider {
    @Provides
    fun providePresenter(presenter: RewardsPresenterImpl): RewardsPresenter {
        return presenter
    }
}
