package paymentoption

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.payment_option.PaymentOptionView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one PaymentOptionView instance through the builder.
 */
@Subcomponent
interface PaymentOptionSubcomponent : AndroidInjector<PaymentOptionView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentOptionView>()
}
