/*
 * Contract for anything that supplies an optional discount button label.
 */
package cart

import tortatec.ui.UiDiscountsFab

interface DiscountProvider {
    fun getDiscountLabel(): UiDiscountsFab?
}
