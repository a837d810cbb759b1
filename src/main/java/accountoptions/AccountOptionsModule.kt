/*
 * Dagger module for the account options screen. It binds AccountOptionsPresenter as
 * AccountOptionsActions and ResourceAccountMenuSource as AccountMenuSource, and supplies the
 * CompositeDisposable the presenter collects its subscriptions in.
 */
package accountoptions

import app.account.menu.AccountMenuSource
import app.account.menu.ResourceAccountMenuSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.Module
import dagger.Provides

@Module
class AccountOptionsModule {

    @Provides
    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun bindPresenter(presenter: AccountOptionsPresenter): AccountOptionsActions {
        return presenter
    }

    @Provides
    fun provideUserAccountModelMapper(userAccountModelMapper: ResourceAccountMenuSource): AccountMenuSource {
        return userAccountModelMapper
    }
}
