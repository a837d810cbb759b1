/*
 * Dagger bindings exposing RewardsPresenterImpl as RewardsPresenter and PhoneVerifyPresenter as
 * VerifyPresenter to the component that installs this module.
 */
package app.rewards.presenter

import dagger.Module
import dagger.Provides
import app.verify.PhoneVerifyPresenter
import app.verify.VerifyPresenter

@Module
class RewardsModule {
    @Provides
    fun provideRewardsPresenter(presenter: RewardsPresenterImpl): RewardsPresenter = presenter

    @Provides
    fun provideVerificationStrategy(rewardsVerificationStrategy: PhoneVerifyPresenter): VerifyPresenter = rewardsVerificationStrategy
}
