/*
 * Static setters that write a CartItemPresenter and an ImageLoader straight into
 * DeliveryItemView's package-private fields. Both must run before inject builds the adapter and
 * before setCartItem or showItem use them.
 */
package com.qualafen.pelteria.ui.cart.list.view.delivery_item;

import app.cart.item.CartItemPresenter;
import imageloading.ImageLoader;

public final class DeliveryItemViewInjector {

    public static void injectPresenter(DeliveryItemView instance,
                                       CartItemPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectImageLoader(DeliveryItemView instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
