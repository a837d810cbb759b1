/*
 * Dagger module exposing PaymentOptionPresenter under the OptionPresenter interface.
 */
package app.payment

import dagger.Module
import dagger.Provides

@Module
class PresenterProvider {

    @Provides
    fun providePresenter(presenter: PaymentOptionPresenter): OptionPresenter {
        return presenter
    }
}
