/*
 * Display and navigation calls that EvlaVelPresenterImpl makes on the QR coupon screen.
 */
package evlavel;

import android.graphics.Bitmap;

public interface EvlaVelView {

    void showQrCode(Bitmap bitmap);

    void openTermsOfUse();

    void showCouponDetails(String title, String couponValue, String expires, String couponCode);

    void close();
}
