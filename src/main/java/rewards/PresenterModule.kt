/*
 * Dagger binding that supplies RewardsItemPresenter wherever RewardsPresenter is injected.
 */
package rewards

import dagger.Module
import dagger.Provides

@Module
class PresenterModule {

    @Provides
    fun providePresenter(presenter: RewardsItemPresenter): RewardsPresenter = presenter
}
