/*
 * Static setters that put the fragment's adapter provider and presenter into its package-private
 * fields. Both must be set before onAttach calls presenter.init and before onCreateView asks for
 * an adapter.
 */
package com.qualafen.pelteria.ui.evnerel.dialog;

import app.deliveryoption.DeliveryOptionInjector;
import app.deliverymenu.DeliveryMenuItemOptionsPresenter;

public final class DeliveryMenuItemOptionsDialogFragmentInjector {
  public static void setAdapterProvider(DeliveryMenuItemOptionsDialogFragment instance,
                                        javax.inject.Provider<DeliveryOptionInjector.Builder> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void setPresenter(DeliveryMenuItemOptionsDialogFragment instance,
                                  DeliveryMenuItemOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
