package app.coupons

import android.content.Context
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.Module
import dagger.Provides
import imageloading.ImageLoader
import imageloading.ImageLoaderFactory

@Module
class CouponsModule {

    @Provides
    fun provideCouponsTracker() = CompositeDisposable()

    @Provides
    fun provideCouponsScreen(context: Context, provider: ImageLoaderFactory): ImageLoader =
            provider.createLoader(context)

    /**
     * CouponsView requests resolve to the injected HomeNavigationPresenter, which must implement
     * CouponsView.
     */
    @Provides
    fun bindCouponsView(presenter: HomeNavigationPresenter): CouponsView = presenter
}
