/*
 * Static setters for four package-private fields of SettingsPaymentActivity: the adapter provider,
 * the image loader, the fragment injector and the presenter. Each only assigns its argument to the
 * target. The adapter provider and presenter must be set before onCreate builds the adapter and
 * calls into the presenter, and the fragment injector must be set before any fragment asks
 * supportFragmentInjector for it.
 */
package com.qualafen.pelteria.ui.settings.payments;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import paymentitems.PaymentItems;

import imageloading.ImageLoader;

import order.OrderDetailView;

import javax.inject.Provider;

public final class SettingsPaymentInjector {

    public static void injectAdapterProvider(SettingsPaymentActivity target,
            Provider<PaymentItems.Factory> adapterProvider) {
        target.adapterProvider = adapterProvider;
    }

    public static void injectPaymentHelper(SettingsPaymentActivity target, ImageLoader paymentHelper) {
        target.paymentHelper = paymentHelper;
    }

    public static void injectFragmentInjector(SettingsPaymentActivity target,
            DispatchingAndroidInjector<Fragment> fragmentInjector) {
        target.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(SettingsPaymentActivity target, OrderDetailView presenter) {
        target.presenter = presenter;
    }
}
