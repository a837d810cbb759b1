/*
 * Supplies the objects behind the delivery menu item options screen. It builds an
 * OrderSelectionManager from a CartItemMapper and Resources. It also builds a
 * DeliveryMenuItemPresenter, returned as a DeliveryMenuItemOptionsView.
 * DeliveryMenuItemOptionsInteractorFactory and DeliveryMenuItemPresenterFactory call these two
 * methods, so an OrderSelectionManager built here can be passed back into providePresenter as its
 * optionsInteractor argument.
 */
package app.evnerel;

import android.content.res.Resources;

import app.analytics2.EcommerceAnalytics;
import app.api.service.CartApiClient;
import app.cart.CartManager;
import app.cart.mapping.CartItemMapper;
import app.coupons.list.DiffResultHandler;
import app.logging.RemoteLogger;
import app.order.selection.OrderSelectionManager;
import app.validation.ResponseValidator;
import error.ErrorMessageResolver;
import imageloading.ImageLoaderModule;
import tracking2.AnalyticsTracker;

public class DeliveryMenuItemModule extends ImageLoaderModule {


    OrderSelectionManager provideOptionsInteractor(CartItemMapper repository, Resources resources) {

        return new OrderSelectionManager(repository, resources);
    }

    /**
     * Arguments reach the presenter constructor in the order they arrive here, with one extra
     * DiffResultHandler placed just before eventBus.
     */
    DeliveryMenuItemOptionsView providePresenter(DeliveryMenuItemOptionsListView view,
                                                 CartApiClient navigator,
                                                 ErrorMessageResolver analytics,
                                                 OrderSelectionManager optionsInteractor,
                                                 CartItemMapper optionsRepository,
                                                 Resources resources,
                                                 CartManager cartManager,
                                                 AnalyticsTracker priceFormatter,
                                                 RemoteLogger optionsPresenter,
                                                 ResponseValidator userRepository, EcommerceAnalytics eventBus) {

        // The DiffResultHandler is created here rather than injected, so each presenter gets its
        // own instance.
        return new DeliveryMenuItemPresenter(view, navigator, analytics, optionsInteractor, optionsRepository,
                resources, cartManager, priceFormatter, optionsPresenter, userRepository,
                new DiffResultHandler(), eventBus);
    }
}
