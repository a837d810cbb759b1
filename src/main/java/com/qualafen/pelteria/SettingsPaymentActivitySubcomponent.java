/*
 * Declares the dagger.android injector for SettingsPaymentActivity, created through the abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.settings.payments.SettingsPaymentActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (SettingsPayment Activity)
 */

public interface SettingsPaymentActivitySubcomponent extends AndroidInjector<SettingsPaymentActivity> {

  abstract class Builder extends AndroidInjector.Builder<SettingsPaymentActivity> { }

}
