package paymentitems;

import com.qualafen.pelteria.ui.settings.payments.list.views.PaymentCardView;

import dagger.android.AndroidInjector;

/**
 * Injects each card row of the payment settings list (its image loader and parent presenter); the
 * list's adapter builds one per row through the Factory.
 */
public interface PaymentItems extends AndroidInjector<PaymentCardView> {

    abstract class Factory extends AndroidInjector.Builder<PaymentCardView> {
    }
}
