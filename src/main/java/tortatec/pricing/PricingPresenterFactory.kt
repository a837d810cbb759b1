/*
 * Exposes the injected implementation as the PricingPresenter interface, unchanged.
 */
package tortatec.pricing

class PricingPresenterFactory {

    fun providePresenter(presenter: PricingPresenterImpl): PricingPresenter {
        return presenter
    }
}
