package di.popup

class DateOptionModule {
    /**
     * Returns the given implementation unchanged, typed as the interface.
     */
    fun providePresenter(presenter: DateOptionPresenterImpl): DateOptionPresenter {
        return presenter
    }
}
