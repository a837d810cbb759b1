/*
 * Dagger bindings for the order history screen that map the presenter and user-data interfaces to
 * their implementations and supply a CompositeDisposable.
 */
package app.di.orders

import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.disposables.CompositeDisposable
import userdata.UserDataProvider
import userdata.UserDataProviderImpl

@Module
class OrderHistoryModule {

    @Provides
    fun providePresenter(presenter: OrderHistoryPresenterImpl): OrderHistoryPresenter = presenter

    @Provides
    fun provideOrderHistoryRepository(repository: UserDataProviderImpl): UserDataProvider = repository

    /**
     * Unscoped, so each injection that asks for it gets a new, empty container.
     */
    @Provides
    fun provideDisposables(): CompositeDisposable = CompositeDisposable()
}
