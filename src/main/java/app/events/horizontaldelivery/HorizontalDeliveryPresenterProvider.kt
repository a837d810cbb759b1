/*
 * Binds HorizontalDeliveryPresenterImpl to the HorizontalDeliveryPresenter interface, returning
 * the same instance.
 */
package app.events.horizontaldelivery

class HorizontalDeliveryPresenterProvider {
    fun providePresenter(presenter: HorizontalDeliveryPresenterImpl): HorizontalDeliveryPresenter =
            presenter
}
