package app.popup.di

/**
 * Dagger module of the special-instructions row: the presenter is the one implementation.
 */
class PopupModule {
    fun providePresenter(presenter: CustomizationPresenterImpl): CustomizationPresenter = presenter
}
