/*
 * Dagger bindings for the menu picker. The presenter and model mapper interfaces are bound to
 * their injected implementations, and a new CompositeDisposable is supplied for the presenter's
 * subscriptions.
 */
package app.menu.picker

import app.provider.booking.CytaLixModelMapper
import app.provider.booking.CytaLixModelMapperImpl
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.Module
import dagger.Provides

@Module
class CytaLixModule {

    /**
     * Each injection gets a new instance, which CytaLixPresenterImpl keeps as its disposables.
     */
    @Provides
    fun provideDisposables() = CompositeDisposable()

    @Provides
    fun provideCytaLixModelMapper(cytaLixModelMapper: CytaLixModelMapperImpl): CytaLixModelMapper = cytaLixModelMapper

    @Provides
    fun providePresenter(presenter: CytaLixPresenterImpl): CytaLixPresenter = presenter
}
