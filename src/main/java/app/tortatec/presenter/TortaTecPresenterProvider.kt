/*
 * Dagger module that binds TortaTecPresenter to the injectable TortaTecPresenterImpl.
 */
package app.tortatec.presenter

import dagger.Module
import dagger.Provides

@Module
class TortaTecPresenterProvider {
    @Provides
    fun providePresenter(presenter: TortaTecPresenterImpl): TortaTecPresenter = presenter
}
