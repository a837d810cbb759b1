/*
 * Cart bindings: an image loader created from a factory and a context, and two methods that return
 * their argument unchanged. Together these let one CartPresenterCard serve as the CartView and
 * also as the CartItemListener, since CartView extends it.
 */
package app.di.cart;

import android.content.Context;

import app.cart.item.CartItemListener;
import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

public class CartModule {

    ImageLoader provideCartComponent(final Context context, final ImageLoaderFactory componentBuilder) {
        return componentBuilder.createLoader(context);
    }

    CartItemListener bindPresenter(final CartView presenter) {
        return presenter;
    }

    CartView bindView(final CartPresenterCard presenter) {
        return presenter;
    }
}
