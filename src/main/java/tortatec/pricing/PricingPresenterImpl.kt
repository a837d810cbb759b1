/*
 * Shows a pricing line's title and display price, then applies the style that matches its type.
 */
package tortatec.pricing

import tortatec.model.TortaTecPricingItem
import javax.inject.Inject

class PricingPresenterImpl @Inject constructor(private val view: PricingView) : PricingPresenter {

    override fun present(data: TortaTecPricingItem) {
        view.showLine(title = data.pricingTitle, price =  data.priceDisplay)

        // After the text is set, each of DEFAULT, TOTAL and DISCOUNT triggers its own matching
        // style call.
        when(data.pricingItemType) {
            TortaTecPricingItem.PricingType.DEFAULT -> {
                view.showDefaultPrice()
            }

            TortaTecPricingItem.PricingType.TOTAL -> {
                view.showTotal()
            }

            TortaTecPricingItem.PricingType.DISCOUNT -> {
                view.showDiscount()
            }
        }

    }
}
