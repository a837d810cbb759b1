/*
 * Converts coupon responses from the API into Coupon models, then turns those models into UI cards
 * keyed by id. convertCoupons drops each response the ResponseValidator rejects and copies the
 * rest into models. mapCoupons then gives each coupon a redeemed card, an active card with a
 * button, or no card. Discount text, dates and redemption times come from the shared formatters
 * and string resources.
 */
package app.coupon;

import android.content.res.Resources;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponV3Response;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCouponWithButton;

import app.datetime.DateFormatter;
import app.money.CurrencyFormatter;
import app.password.validation.CollectionUtils;
import app.datetime.DateTimeParser;
import app.popup.Coupon;
import app.validation.ResponseValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class CouponMapper {

    private final DateFormatter dateFormatter;
    private final CurrencyFormatter priceFormatter;
    private final ResponseValidator couponValidator;
    private final Resources resources;

    public CouponMapper(DateFormatter dateFormatter, CurrencyFormatter priceFormatter, ResponseValidator couponValidator, Resources resources) {
        this.dateFormatter = dateFormatter;
        this.priceFormatter = priceFormatter;
        this.couponValidator = couponValidator;
        this.resources = resources;
    }

    private String formatDiscount(Coupon coupon) {
        // The amount is read as hundredths, so 1250 becomes 12.50 through movePointLeft(2) before
        // formatDollars fills the coupon_off_popup string.
        return resources.getString(R.string.coupon_off_popup, priceFormatter.formatDollars(new BigDecimal(coupon.getAmount()).movePointLeft(2)));
    }

    private boolean isWithinGracePeriod(Coupon coupon) {
        // True when the redemption time is no earlier than ten minutes before now. A coupon
        // redeemed 4 minutes ago gives true, and one redeemed 11 minutes ago gives false.
        return !DateTimeParser.parse(coupon.getRedeemedAt()).isBefore(DateTime.now().minusMinutes(10));
    }

    private Coupon toModel(CouponV3Response response) {
        // Arguments are positional and must follow the Coupon constructor order.
        return new Coupon(
                response.getCode(),
                response.getEndTime(),
                response.getId(),
                response.getLaunchAccountId(),
                response.getRedeemedAt(),
                response.getRefundedAt(),
                response.getStartTime(),
                response.getTitle(),
                response.getValueCents()
        );
    }

    /**
     * mapCoupons calls this only for unredeemed coupons, so the redemption time is null and the
     * state value is 0. expiresAt is parsed for the label, so it must be present.
     */
    private UiCoupon buildActiveCoupon(Coupon coupon, boolean apply) {
        return new UiCouponWithButton(
                coupon.getId(),
                formatDiscount(coupon),
                coupon.getDescription(),
                resources.getString(R.string.coupon_expires_date, dateFormatter.formatLongDate(DateTimeParser.parse(coupon.getExpiresAt()))),
                0,
                DateTimeParser.parse(coupon.getStartsAt()),
                DateTimeParser.parse(coupon.getExpiresAt()),
                null,
                coupon.getCode(),
                apply,
                coupon.getCouponId(),
                coupon.getAmount()
        );
    }

    /**
     * State is 1 when the card is not applied and the coupon was redeemed within the last ten
     * minutes, otherwise 2. For example, applied=false with a redemption 4 minutes ago gives 1,
     * and applied=true gives 2.
     */
    private UiCoupon buildRedeemedCoupon(Coupon coupon, boolean applied) {
        final boolean justRedeemed = isWithinGracePeriod(coupon);

        return new UiCoupon(
                (int) coupon.getId(),
                formatDiscount(coupon),
                coupon.getDescription(),
                resources.getString(R.string.coupon_redeemed_when, dateFormatter.formatLongDate(DateTimeParser.parse(coupon.getRedeemedAt())), dateFormatter.formatTime(DateTimeParser.parse(coupon.getRedeemedAt()))),
                !applied && justRedeemed ? 1 : 2,
                DateTimeParser.parse(coupon.getStartsAt()),
                DateTimeParser.parse(coupon.getExpiresAt()),
                DateTimeParser.parse(coupon.getRedeemedAt()),
                coupon.getCode(),
                applied,
                coupon.getCouponId(),
                coupon.getAmount()
        );
    }

    /**
     * Keeps input order and silently skips entries the validator marks invalid. The list must not
     * be null, or the for-each loop throws NullPointerException.
     */
    public List<Coupon> convertCoupons(List<CouponV3Response> response) {
        List<Coupon> modelList = new ArrayList<>();
        for (CouponV3Response couponResponse : response) {
            if (couponValidator.isInvalid(couponResponse)) {
                continue;
            }
            modelList.add(toModel(couponResponse));
        }

        return modelList;
    }

    public Map<Long, UiCoupon> mapCoupons(List<Coupon> coupons, boolean applied) {
        // LinkedHashMap keeps the input order. A later card with the same id replaces the earlier
        // value but keeps its position.
        Map<Long, UiCoupon> couponsMap = new LinkedHashMap<>();

        if (CollectionUtils.isEmpty(coupons)) {
            return couponsMap;
        }

        for (Coupon coupon : coupons) {
            final boolean redeemed = coupon.getRedeemedAt() != null;
            final boolean active = coupon.getDeactivatedAt() == null;
            final boolean hasExpirationDate = coupon.getExpiresAt() != null;
            final boolean isNotExpired = new DateTime(coupon.getExpiresAt()).isAfter(new DateTime());

            UiCoupon card = null;

            // Deactivated coupons get no card. A redeemed coupon gets one even when it has
            // expired, while an unredeemed one needs an expiry later than now.
            if (active) {
                if (redeemed) {
                    card = buildRedeemedCoupon(coupon, applied);
                } else if (hasExpirationDate && isNotExpired) {
                    card = buildActiveCoupon(coupon, applied);
                }
            }

            if (card != null) couponsMap.put(card.getId(), card);
        }

        return couponsMap;
    }

}
