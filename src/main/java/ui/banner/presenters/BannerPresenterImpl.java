/*
 * Decides whether a banner with a clickable action is shown, and forwards the verify result to a
 * BannerListener. renderBanner reads the title and resend label from the VerifyPresenter and
 * either shows the combined text with a click range or hides the banner; start, refresh and
 * onComplete all re-run it. start registers this object with the PhoneVerifier, and
 * onDetachedFromWindow disposes the VerifyPresenter and unregisters, so those two calls bracket
 * the registration.
 */
package ui.banner.presenters;

import android.text.SpannableString;

import app.password.validation.StringUtils;
import phoneverify.PhoneVerifier;
import phoneverify.PhoneVerifierImpl;
import app.verify.VerifyPresenter;

/** Implementation of {@link BannerPresenter} */
public class BannerPresenterImpl implements BannerPresenter, PhoneVerifierImpl.CompletionListener {

    private final BannerView subscriptionView;
    private final VerifyPresenter bannerRepository;
    private final BannerListener listener;
    private final PhoneVerifier tracker;

    public BannerPresenterImpl(BannerView subscriptionView, VerifyPresenter repository, BannerListener listener, PhoneVerifier tracker) {
        this.subscriptionView = subscriptionView;
        this.bannerRepository = repository;
        this.listener = listener;
        this.tracker = tracker;
    }

    private void renderBanner() {
        String title = bannerRepository.getTitle();
        // The banner is shown only when verification is possible and the title is non-blank after
        // trimming; otherwise the view is told to hide it.
        if (bannerRepository.canVerify() && !StringUtils.isEmpty(StringUtils.trimOrNull(title))) {
            String actionText = bannerRepository.getResendLabel();
            final String banner = String.format("%s %s", title, actionText);
            int length = banner.length();
            // The click range covers only the label at the end: title "Verify now" and label
            // "Resend" give "Verify now Resend", length 17, range 11 to 17.
            int actionStartIndex = length - actionText.length();
            subscriptionView.showBannerText(new SpannableString(banner), actionStartIndex, length);
        } else {
            subscriptionView.hideBanner();
        }
    }

    @Override
    public void onComplete() {
        renderBanner();
    }

    @Override
    public void start() {
        tracker.addCompletionListener(this);
        renderBanner();
    }

    @Override
    public void stop() {
        // Success passes the URL to onBannerClicked, and failure passes the message to
        // onBannerError.
        bannerRepository.verify(new VerifyPresenter.VerifyCallback() {
            @Override
            public void onSuccess(String url) {
                listener.onBannerClicked(url);
            }

            @Override
            public void onError(String message) {
                listener.onBannerError(message);
            }
        });
    }

    @Override
    public void refresh() {
        renderBanner();
    }

    @Override
    public void onDetachedFromWindow() {
        bannerRepository.dispose();
        // Remove the phone verifier listener
        tracker.removeCompletionListener(this);
    }
}
