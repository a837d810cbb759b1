package app.checkout2

import com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Lets dagger.android inject one AddPaymentOptionView instance through the builder.
 */
@Subcomponent
interface AddPaymentOptionSubcomponent : AndroidInjector<AddPaymentOptionView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AddPaymentOptionView>()
}
