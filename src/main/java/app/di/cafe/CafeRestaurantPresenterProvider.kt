package app.di.cafe

class CafeRestaurantPresenterProvider {

    /**
     * Exposes the injected implementation as its interface type, returning the same instance.
     */
    fun providePresenter(presenter: CafeRestaurantPresenterImpl): CafeRestaurantPresenter {
        return presenter
    }

}
