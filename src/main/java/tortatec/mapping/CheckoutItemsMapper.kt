/*
 * Contract for turning one checkout details object into an ordered list of TortaTecRow entries.
 */
package tortatec.mapping

import tortatec.model.TortaTecCheckoutDetails
import tortatec.model.TortaTecRow

interface CheckoutItemsMapper {
    fun createItems(tortaTecCheckoutDetails: TortaTecCheckoutDetails): List<TortaTecRow>
}
