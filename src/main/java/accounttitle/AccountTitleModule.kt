package accounttitle

import dagger.Module
import dagger.Provides

/**
 * Provides the presenter for the [AccountTitleView]
 */
@Module
class AccountTitleModule {
    /**
     * Binds the interface to its implementation so injection sites can request an
     * AccountTitlePresenter.
     */
    @Provides
    fun providePresenter(presenter: AccountTitlePresenterImpl): AccountTitlePresenter = presenter
}
