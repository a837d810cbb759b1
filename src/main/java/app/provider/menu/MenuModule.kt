package app.provider.menu

/**
 * Binds the option group presenter to the interface its row view asks for.
 */
class MenuModule {

    fun providePresenter(presenter: PopupMenuOptionGroupPresenterImpl): PopupMenuOptionGroupPresenter {
        return presenter
    }
}
