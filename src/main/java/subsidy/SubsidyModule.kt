/*
 * Dagger module that binds EmailVerifyPresenter as the VerifyPresenter and SubsidyPresenterImpl as
 * the SubsidyPresenter that injected code receives.
 */
package subsidy

import dagger.Module
import dagger.Provides
import app.verify.EmailVerifyPresenter
import app.verify.VerifyPresenter

@Module
class SubsidyModule {

    @Provides
    fun provideSubsidyVerificationStrategy(subsidyVerificationStrategy: EmailVerifyPresenter): VerifyPresenter = subsidyVerificationStrategy

    @Provides
    fun providePresenter(presenter: SubsidyPresenterImpl): SubsidyPresenter = presenter
}
