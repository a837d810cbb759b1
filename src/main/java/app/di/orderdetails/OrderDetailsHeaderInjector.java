/*
 * Member-injection step that writes an already built header presenter into the mobile header view,
 * and it must run before the view uses its presenter.
 */
package app.di.orderdetails;

import com.qualafen.pelteria.ui.order_details.list.view.mobile_order_details_header.MobileOrderDetailsHeaderView;
import orderdetails.OrderDetailsHeaderPresenter;

/**
 * Injector for {@link MobileOrderDetailsHeaderView}.
 */
public final class OrderDetailsHeaderInjector {

  /**
   * Injects presenter into {@link MobileOrderDetailsHeaderView}.
   */
  public static void injectPresenter(MobileOrderDetailsHeaderView orderDetailsHeader,
                                     OrderDetailsHeaderPresenter presenter) {

    // This is a direct field write, so the view's presenter field must be public for this class to
    // compile.
    orderDetailsHeader.presenter = presenter;
  }
}
