package app.di.cart;

import android.content.Context;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

import jq.c_2;
import jq.e_2;
import zr.a_2;

/**
 * Supplies an ImageLoader that the module makes from a context and an ImageLoaderFactory. Both are
 * fetched from their providers on every get call, and nothing is cached here.
 */
public final class CartComponentProvider implements c_2<ImageLoader> {

    private final CartModule module;

    private final a_2<Context> contextProvider;

    private final a_2<ImageLoaderFactory> componentBuilder;

    public CartComponentProvider(final CartModule module,
                                 final a_2<Context> contextProvider,
                                 final a_2<ImageLoaderFactory> componentBuilder) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.componentBuilder = componentBuilder;
    }

    public static CartComponentProvider create(final CartModule module,
                                               final a_2<Context> contextProvider,
                                               final a_2<ImageLoaderFactory> componentBuilder) {
        return new CartComponentProvider(module, contextProvider, componentBuilder);
    }

    @Override
    public ImageLoader get() {
        return provideCartComponent(module, contextProvider.get(), componentBuilder.get());
    }

    public static ImageLoader provideCartComponent(final CartModule module,
                                                   final Context context,
                                                   final ImageLoaderFactory componentBuilder) {
        // The loader from the module is passed to e_2.c with a message for the case where the
        // module returns null.
        return e_2.c(
                module.provideCartComponent(context, componentBuilder),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
