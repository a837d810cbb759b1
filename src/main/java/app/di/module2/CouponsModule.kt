/*
 * Dagger bindings for the coupon screen: a new DiffResultHandler on each request, and
 * CouponsPresenterImpl wherever CouponsPresenter is injected.
 */
package app.di.module2

import app.coupons.list.DiffResultHandler
import dagger.Module
import dagger.Provides

@Module
class CouponsModule {

    @Provides
    fun provideDiffHandler(): DiffResultHandler {
        return DiffResultHandler()
    }

    @Provides
    fun providePresenter(presenter: CouponsPresenterImpl): CouponsPresenter {
        return presenter
    }
}
