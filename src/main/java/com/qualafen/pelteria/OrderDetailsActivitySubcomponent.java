/*
 * Declares the dagger.android injector for OrderDetailsActivity, whose abstract Builder seeds the
 * activity instance and builds it.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.order_details.OrderDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (OrderDetails Activity)
 */

public interface OrderDetailsActivitySubcomponent extends AndroidInjector<OrderDetailsActivity> {

  abstract class Builder extends AndroidInjector.Builder<OrderDetailsActivity> { }

}
