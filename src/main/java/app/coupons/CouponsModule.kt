package app.coupons

import android.content.Context
import br.b_2
import dagger.Module
import dagger.Provides
import imageloading.ImageLoader
import imageloading.ImageLoaderFactory

@Module
class CouponsModule {

    @Provides
    fun provideCouponsTracker() = b_2()

    @Provides
    fun provideCouponsScreen(context: Context, provider: ImageLoaderFactory): ImageLoader =
            provider.provide(context)

    /**
     * CouponsView requests resolve to the injected HomeNavigationPresenter, which must implement
     * CouponsView.
     */
    @Provides
    fun bindCouponsView(presenter: HomeNavigationPresenter): CouponsView = presenter
}
