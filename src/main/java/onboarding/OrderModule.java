/*
 * Supplies an ImageLoader created for a Context, and exposes OnboardingPresenter as
 * OrderSummaryView by returning it unchanged.
 */
package onboarding;

import android.content.Context;

import imageloading.ImageLoader;
import imageloading.ImageLoaderFactory;

public class OrderModule {

    ImageLoader provideDataSource(Context context, ImageLoaderFactory imageLoaderFactory) {
        return imageLoaderFactory.createLoader(context);
    }

    OrderSummaryView bindView(OnboardingPresenter presenter) {
        return presenter;
    }
}
