/*
 * Keeps the last cart size, points response and coupon list in memory, each with its own timestamp
 * that its setter refreshes. isCacheValid reports whether a named entry is at least ten minutes
 * old. The getters return stored values whatever their age, and clear resets only the timestamps.
 */
package app.cache;

import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse;

import app.password.validation.CollectionUtils;
import app.popup.Coupon;

import java.util.List;

public class ResponseCache {

    private static final long TEMP_CACHE_EXPIRY_TIME =  10 * 60 * 1000; // 10 minutes = 10 * 60 * 1000 milliseconds
    private long cartSizeTimestamp = 0;
    private long pointsTimestamp = 0;
    private long couponsTimestamp = 0;
    private PointsResponse pointsResponse;
    private List<Coupon> coupons;
    private int cartSize;

    /**
     * Example: a value stored at t=1,000,000 ms is not expired at 1,599,999, where the difference
     * of 599,999 is under 600,000, and is expired at 1,600,000. A timestamp of 0 reads as expired.
     */
    private boolean isExpired(long timestamp) {
        long currentTime = System.currentTimeMillis();
        return currentTime - timestamp >= TEMP_CACHE_EXPIRY_TIME;
    }

    public int getCartSize() {
        return cartSize;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public PointsResponse getPointsResponse() {
        return pointsResponse;
    }

    /**
     * Leaves cartSizeTimestamp untouched, so the entry's age still counts from the last
     * setCartSize.
     */
    public void incrementCartSize() {
        cartSize++;
    }

    // Returns true when the named cache has expired and should be reloaded
    public boolean isCacheValid(String name) {
        // Names must match these literals exactly; an unrecognised name returns false, the same
        // answer as a fresh entry.
        if (name.equals("CART_SIZE_CACHE_NAME")) {
            return isExpired(cartSizeTimestamp);
        } else if (name.equals("POINTS_CACHE_NAME")) {
            return isExpired(pointsTimestamp);
        } else if (name.equals("COUPONS_CACHE_NAME")) {
            // Coupons are also reported stale when CollectionUtils treats the list as empty, even
            // inside the ten-minute window.
            return isExpired(couponsTimestamp) || CollectionUtils.isEmpty(coupons);
        } else {
            return false;
        }
    }

    public void setCartSize(int cartSize) {
        this.cartSize = cartSize;
        cartSizeTimestamp = System.currentTimeMillis();
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
        couponsTimestamp = System.currentTimeMillis();
    }

    public void setPointsResponse(PointsResponse pointsResponse) {
        this.pointsResponse = pointsResponse;
        pointsTimestamp = System.currentTimeMillis();
    }

    /**
     * Zeroed timestamps make all three entries report expired on the next check, while the old
     * values stay readable through the getters.
     */
    public void clear() {
        pointsTimestamp = 0L;
        cartSizeTimestamp = 0L;
        couponsTimestamp = 0L;
    }
}
