/*
 * Dagger subcomponent for injecting a PaymentSelectionOptionView. Its Builder extends
 * AndroidInjector.Builder, the dagger.android pattern by which a parent component creates this
 * subcomponent with the instance to inject.
 */
package app.payment

import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects into [PaymentSelectionOptionView] instances.
 *
 * - includes [PresenterProvider].
 */
@Subcomponent(
    modules = arrayOf(PresenterProvider::class)
)
interface PaymentSelectionOptionSubcomponent : AndroidInjector<PaymentSelectionOptionView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PaymentSelectionOptionView>()
}
