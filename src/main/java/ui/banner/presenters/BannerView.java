package ui.banner.presenters;

import android.text.SpannableString;

/**
 * clickStart to clickEnd marks the clickable range in banner. clickEnd equals the banner length.
 */
public interface BannerView {

    /** Renders the view with a banner to be shown */
    void showBannerText(SpannableString banner, int clickStart, int clickEnd);

    /** Hides the banner in the event there are no banners to be shown */
    void hideBanner();
}
