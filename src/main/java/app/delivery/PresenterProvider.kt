package app.delivery

/**
 * Module of a horizontal delivery restaurant card: hands out its presenter under the interface.
 */
class PresenterProvider {

    fun providePresenter(presenter: HorizontalDeliveryContainerPresenter): DeliveryContainerPresenter = presenter
}
