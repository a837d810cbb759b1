package mobileheader;

import com.qualafen.pelteria.ui.order_details.list.view.mobile_order_details_header.MobileOrderDetailsHeaderView;

import dagger.android.AndroidInjector;

/**
 * Injects the header row of a mobile order's details (its presenter); the details adapter makes one
 * per header view through MobileHeaderBuilder.create(view).
 */
public interface MobileOrderDetailsHeaderSubcomponent extends AndroidInjector<MobileOrderDetailsHeaderView> {
  abstract class MobileHeaderBuilder extends AndroidInjector.Builder<MobileOrderDetailsHeaderView> {}
}
