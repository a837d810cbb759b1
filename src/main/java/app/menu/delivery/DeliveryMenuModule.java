/*
 * Creates the delivery menu's ImageLoader, from a Context through ImageLoaderFactory, and its
 * presenter, which is returned as the DeliveryMenuView type.
 */
package app.menu.delivery;

import android.content.Context;
import android.content.res.Resources;
import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;
import tracking2.AnalyticsTracker;
import error.ErrorMessageResolver;

/**
 * This module creates the dependencies of the delivery menu.
 */
public class DeliveryMenuModule {

    /**
     * Returns whatever ImageLoader createLoader builds for the given context, unchanged.
     */
    ImageLoader createMenuRouter(Context context, ImageLoaderFactory repositoryFactory) {
        return repositoryFactory.createLoader(context);
    }

    /**
     * The concrete DeliveryMenuPresenter is exposed only through its DeliveryMenuView interface.
     */
    DeliveryMenuView createPresenter(DeliveryMenuNavigator navigator, ErrorMessageResolver errorMessageResolver, AnalyticsTracker analyticsTracker, Resources resources) {
        return new DeliveryMenuPresenter(navigator, errorMessageResolver, analyticsTracker, resources);
    }
}
