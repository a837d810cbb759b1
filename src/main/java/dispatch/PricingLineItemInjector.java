/*
 * Dagger Android injector for PricingLineItemView, with an empty abstract Builder that adds
 * nothing to the base AndroidInjector.Builder.
 */
package dispatch;

import com.qualafen.pelteria.ui.order_details.list.view.pricing_container.list.view.PricingLineItemView;

public interface PricingLineItemInjector extends dagger.android.AndroidInjector<PricingLineItemView> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<PricingLineItemView> {
    }
}
