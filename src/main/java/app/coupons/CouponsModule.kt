/*
 * Dagger module that gives each injection a new CompositeDisposable and an ImageLoader built for
 * the injected context, and serves CouponsView requests with the HomeNavigationPresenter instance.
 */
package app.coupons

import android.content.Context
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.Module
import dagger.Provides
import imageloading.ImageLoader
import imageloading.ImageLoaderFactory

@Module
class CouponsModule {

    /**
     * There is no scope annotation, so each injection site gets its own container.
     */
    @Provides
    fun provideDisposables() = CompositeDisposable()

    @Provides
    fun provideImageLoader(context: Context, imageLoaderFactory: ImageLoaderFactory): ImageLoader =
            imageLoaderFactory.createLoader(context)

    @Provides
    fun bindCouponsView(presenter: HomeNavigationPresenter): CouponsView = presenter
}
