/*
 * List view holder that hands each TortaTecPricingItem straight to the bindData method of
 * TortaTecPricingItemView for display.
 */
package tortatec.pricing

import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView
import tortatec.model.TortaTecPricingItem

class PricingViewHolder2(private val view: TortaTecPricingItemView
) : BaseViewHolder<TortaTecPricingItem>(view) {

    override fun bind(data: TortaTecPricingItem) {
        view.bindData(data)
    }
}
