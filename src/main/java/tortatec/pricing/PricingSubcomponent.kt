/*
 * Declares only the injector type and an abstract Builder extending AndroidInjector.Builder. It
 * adds no modules of its own.
 */
package tortatec.pricing

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item.TortaTecPricingItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one TortaTecPricingItemView instance through the builder.
 */
@dagger.Subcomponent
interface PricingSubcomponent : AndroidInjector<TortaTecPricingItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TortaTecPricingItemView>()

}
