/*
 * Contract for showing one TortaTecPricingItem as a pricing line.
 */
package tortatec.pricing

import tortatec.model.TortaTecPricingItem

interface PricingPresenter {

    fun present(data: TortaTecPricingItem)
}
