package com.qualafen.pelteria.ui.splash;

import imageloading.ImageLoader;

import onboarding.OrderSummaryView;

/**
 * Injects dependencies into an instance of {@link SplashActivity}.
 */
public final class SplashActivityInjector {

    /**
     * Must be set before retry runs, because setupPager passes imageLoader to the pager adapter.
     */
    public static void setImageLoader(SplashActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Must be set before onStart, which calls showProgress on it.
     */
    public static void setPresenter(SplashActivity instance, OrderSummaryView presenter) {
        instance.presenter = presenter;
    }
}
