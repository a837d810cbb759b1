/*
 * Banner presenter contract; in BannerPresenterImpl, stop runs verification and
 * onDetachedFromWindow releases resources.
 */
package ui.banner.presenters;

public interface BannerPresenter {
    void start();

    void stop();

    void refresh();

    void onDetachedFromWindow();
}
