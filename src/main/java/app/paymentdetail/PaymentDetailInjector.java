/*
 * Dagger subcomponent that injects a PaymentDetailItemView; the empty Builder inherits
 * AndroidInjector.Builder, which takes the view instance to inject.
 */
package app.paymentdetail;

import com.qualafen.pelteria.ui.order_details.list.view.payment.list.view.PaymentDetailItemView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentDetailInjector extends AndroidInjector<PaymentDetailItemView> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaymentDetailItemView> {

    }

}
