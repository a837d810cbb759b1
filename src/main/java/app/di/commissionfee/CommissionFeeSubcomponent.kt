package app.di.commissionfee

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee.CommissionFeeView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects each CommissionFeeView of the popup cart; the builder supplies the view.
 */
@Subcomponent
interface CommissionFeeSubcomponent : AndroidInjector<CommissionFeeView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CommissionFeeView>()

}
