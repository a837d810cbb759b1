/*
 * Screen operations the coupon popup presenter drives: coupon text, redeem button state, redeemed
 * and failure displays, terms, and closing with or without a redemption result.
 */
package coupon.popup;

import allalor.ActionView;

import org.joda.time.DateTime;

public interface CouponPopupView extends ActionView {
    void showRedeemedState();

    void setCouponValue(String couponValue);

    void setCouponTitle(String couponTitle);

    void setRedeemedText(String text);

    void setRedeemEnabled(boolean isEnabled);

    void close();

    void openTerms();

    void showExpiryText(String text);

    void showRedeemedDetails();

    void showRedeemFailure();

    void finishWithRedemption(long couponId, DateTime redemptionDate);
}
