/*
 * Receives the result of the banner's verify call: a URL on success or an error message.
 */
package ui.banner.presenters;

public interface BannerListener {
    void onBannerClicked(String url);

    void onBannerError(String message);
}
