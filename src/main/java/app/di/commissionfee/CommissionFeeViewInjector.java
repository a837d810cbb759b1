/*
 * Sets CommissionFeeView's presenter by writing the field directly, so that field must stay
 * reachable from this package.
 */
package app.di.commissionfee;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.commission_fee.CommissionFeeView;

public final class CommissionFeeViewInjector {

    public static void injectMembers(CommissionFeeView view, CommissionFeePresenter presenter) {
        view.presenter = presenter;
    }
}
