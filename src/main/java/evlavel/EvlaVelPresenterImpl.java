/*
 * Drives a coupon QR screen: it restores the coupon from a saved Bundle, shows its details,
 * renders its code as a QR bitmap and reports the screen view and closing to analytics.
 * onRestoreState sets the one piece of mutable state, currentCoupon, which trackClose and
 * onQrSizeSelected read, so it has to run before a QR size is picked. All display and navigation
 * goes through the EvlaVelView it was built with.
 */
package evlavel;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;

import app.datetime.DateFormatter;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity;
import tracking2.AnalyticsTracker;

public class EvlaVelPresenterImpl implements EvlaVelPresenter {

    private final EvlaVelView view;
    private final DateFormatter dateFormatter;
    private final AnalyticsTracker analytics;
    private final Resources resources;

    /**
     * Null until onRestoreState finds a coupon in the Bundle; a later restore with a null Bundle
     * resets it to null.
     */
    private UiCoupon currentCoupon;

    public EvlaVelPresenterImpl(EvlaVelView view, DateFormatter dateFormatter, AnalyticsTracker analytics, Resources resources) {
        this.view = view;
        this.dateFormatter = dateFormatter;
        this.analytics = analytics;
        this.resources = resources;
    }

    @Override
    public void onTermsClicked() {
        view.openTermsOfUse();
    }

    @Override
    public void trackClose() {
        // With no coupon restored, no event is sent. The value in cents is turned into a long to
        // serve as the event value.
        if(currentCoupon != null) {
            analytics.broadcastEvent("Coupons", "Close", currentCoupon.getCode(), currentCoupon.getValueInCents().longValue());
        }
    }

    @Override
    public void onQrSizeSelected(int size) {
        // Expects onRestoreState to have stored a coupon, since getCode is called on currentCoupon
        // directly; the bitmap is square, size by size.
        view.showQrCode(buildQrBitmap(currentCoupon.getCode(), size));
    }

    @Override
    public void onDismiss() {
        view.close();
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // The coupon is read under QRPopupCouponActivity.EXTRA_COUPON and unwrapped with Parceler;
        // a null Bundle yields a null coupon and skips everything below.
        UiCoupon coupon = savedInstanceState != null ? (UiCoupon) org.parceler.Parcels.unwrap(savedInstanceState.getParcelable(QRPopupCouponActivity.EXTRA_COUPON)) : null;
        currentCoupon = coupon;
        if (currentCoupon != null) {
            String expireDate = dateFormatter.formatLongDate(coupon.getEndDate());
            String textExpires = resources.getString(R.string.coupon_expires_date, expireDate);
            view.showCouponDetails(currentCoupon.getTitle(), currentCoupon.getCouponValue(), textExpires, currentCoupon.getCode());
            analytics.trackScreen(resources.getString(R.string.analytics_screen_coupon_qr, currentCoupon.getId()));
        }
    }

    /**
     * Build a QR code bitmap from a given value
     *
     * @param value Value to display inside the QR code
     * @return The bitmap qr code ready for display
     */
    private Bitmap buildQrBitmap(String value, int desiredSize) {
        return net.glxn.qrgen.android.QRCode.from(value).withSize(desiredSize, desiredSize).bitmap();
    }
}
