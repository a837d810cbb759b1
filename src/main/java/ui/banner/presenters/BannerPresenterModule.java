/*
 * Binds BannerPresenterImpl as BannerPresenter by returning the same instance unchanged.
 */
package ui.banner.presenters;

public class BannerPresenterModule {
    BannerPresenter providePresenter(BannerPresenterImpl impl) {
        return impl;
    }
}
