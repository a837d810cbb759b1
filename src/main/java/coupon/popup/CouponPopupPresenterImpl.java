/*
 * Runs the coupon popup. onCreate unwraps the UiCoupon from the launch extras and fills in its
 * value and title. An already redeemed coupon then shows the redeemed state, with a close
 * scheduled ten minutes after its stored redemption time; any other coupon gets redeem enabled
 * from shortly before its start date and a close scheduled at its end date. redeemCoupon keeps one
 * request in flight, and a valid response records the redemption, notifies the CouponManager, logs
 * analytics and replaces the end-date close with one ten minutes after redemption. onCreate must
 * run first, because redeemCoupon and onDestroy read the coupon it stores.
 */
package coupon.popup;

import android.content.res.Resources;
import android.os.Bundle;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.redemption.CouponRedemptionResponse;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.redemption.CouponRedemptionResponseWrapper;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.ui.coupon.PopupCouponActivity;

import app.api.service.CouponApiClient;
import app.coupons2.CouponManager;
import app.datetime.DateFormatter;
import app.password.validation.DisposableUtils;
import app.validation.ResponseValidator;
import java.util.Objects;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import timber.log.Timber;
import allalor.BasePresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tracking2.AnalyticsTracker;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class CouponPopupPresenterImpl extends BasePresenter implements CouponPopupPresenter {

    private final CouponManager expiryNotifier;
    private final CouponPopupView view;
    private final DeviceInfoProvider session;
    private final DateFormatter couponFormatter;
    private final CouponApiClient couponApi;
    private final ResponseValidator redemptionStore;
    private final AnalyticsTracker analytics;

    /**
     * Close task ten minutes after a redemption. onCreate sets it for a coupon already redeemed,
     * and a valid redeem response sets it after redeeming.
     */
    private TimerTask expiryTask;
    /**
     * Close task at the coupon's end date. Only the not-yet-redeemed branch of onCreate creates
     * it, and the redeem response calls cancel on it, so that response expects this field to be
     * set.
     */
    private TimerTask closeTask;
    /**
     * redeemed, redeemedAt and redeemedCouponId are written only by a valid redeem response. A
     * coupon that was redeemed before the popup opened leaves redeemed false, so closing it
     * returns no redemption result.
     */
    private boolean redeemed = false;
    private DateTime redeemedAt;
    /**
     * java.util.Timer runs its tasks on its own background thread, so the scheduled view.close()
     * calls happen off the thread that created the presenter.
     */
    private Timer timer;
    private Call redeemCall;
    private UiCoupon coupon;
    private final Resources resources;
    private long redeemedCouponId;

    public CouponPopupPresenterImpl(
            CouponPopupView view, DateFormatter couponFormatter,
            Resources resources, CouponApiClient couponApi, AnalyticsTracker analytics,
            ErrorMessageResolver errorMessageResolver, DeviceInfoProvider session, CouponManager expiryNotifier,
            ResponseValidator redemptionStore,
            Timer dialogCloseTimer) {
        // showProgress, hideProgress and handleError, used below, come from BasePresenter, which
        // receives the view, the resolver and the resources here.
        super(view, errorMessageResolver, resources);

        this.view = view;
        this.couponFormatter = couponFormatter;
        this.analytics = analytics;
        this.couponApi = couponApi;
        this.session = session;
        this.expiryNotifier = expiryNotifier;
        this.redemptionStore = redemptionStore;
        this.resources = resources;
        timer = dialogCloseTimer;
    }

    /**
     * Only called from onCreate after the coupon is set; the null branch logs and returns an empty
     * string instead of throwing.
     */
    private String buildExpiryText() {
        if (coupon == null) {
            Timber.e(new IllegalStateException("popup coupon extras coupon is null"));
            return "";
        }
        String endDateString = couponFormatter.formatMonthDay(coupon.getEndDate());
        return resources.getString(R.string.coupon_expires_date, endDateString);
    }

    private String buildRedeemedText(DateTime redeemedDate) {
        String dateString = couponFormatter.formatLongDate(redeemedDate);
        String timeString = couponFormatter.formatTime(redeemedDate);
        return resources.getString(R.string.coupon_redeemed_when, dateString, timeString);
    }

    /**
     * Redeeming opens ten minutes before the start date, with no upper bound here. For example, a
     * start of 12:00 UTC gives a cutoff of 11:50, so 11:49:59 returns false and 11:50:00 or later
     * returns true. Joda compares instants, so putting now in UTC does not shift the result.
     */
    private boolean isWithinRedeemWindow(DateTime startDate) {
        DateTime now = DateTime.now().withZone(DateTimeZone.UTC);
        DateTime cutoffDate = startDate.minusMinutes(10);
        return now.isAfter(cutoffDate) || now.isEqual(cutoffDate);
    }

    /**
     * A new TimerTask is built on each call because a TimerTask can be scheduled only once. With
     * no coupon the task is created but never scheduled, and an end date already in the past makes
     * the close run at once.
     */
    private void scheduleCloseAtEndDate() {
        closeTask = new TimerTask() {
            @Override
            public void run() {
                view.close();
            }
        };
        if (coupon != null) {
            timer.schedule(closeTask, coupon.getEndDate().toDate());
        }
    }

    /**
     * Same one-shot rule. For example, a coupon redeemed at 14:05 UTC and opened at 14:30 gets a
     * target of 14:15, which is already past, so the popup closes immediately.
     */
    private void scheduleCloseAt(DateTime endDate) {
        expiryTask = new TimerTask() {
            @Override
            public void run() {
                view.close();
            }
        };
        timer.schedule(expiryTask, endDate.toDate());
    }

    @Override
    public void onTermsClicked() {
        view.openTerms();
    }

    @Override
    public void onCloseRequested() {
        if (redeemed) {
            view.finishWithRedemption(redeemedCouponId, redeemedAt);
        } else {
            view.close();
        }
    }

    @Override
    public void redeemCoupon(boolean isCancelled) {
        // A true isCancelled from the caller, or a missing coupon, makes this a no-op with no
        // progress shown.
        if (isCancelled || coupon == null) {
            return;
        }
        // Cancels any earlier request still running so that only one redemption is in flight; a
        // cancelled call then reaches onFailure with isCanceled true.
        DisposableUtils.cancelIfActive(redeemCall);
        showProgress();
        redeemCall = couponApi.redeemCoupon(coupon.getId(),
                session.getDeviceId(),
                new Callback<BaseApiResponse<CouponRedemptionResponseWrapper>>() {
                    @Override
                    public void onFailure(Call<BaseApiResponse<CouponRedemptionResponseWrapper>> call, Throwable t) {
                        hideProgress();
                        // Errors from a request that was cancelled are not reported, but the
                        // failure state is still shown.
                        if (!call.isCanceled()) {
                            handleError(t);
                        }
                        view.showRedeemFailure();
                    }

                    @Override
                    public void onResponse(Call<BaseApiResponse<CouponRedemptionResponseWrapper>> call, Response<BaseApiResponse<CouponRedemptionResponseWrapper>> response) {
                        CouponRedemptionResponse redemption = response.body().getData().getCouponRedemption();

                        // The ResponseValidator decides whether the returned redemption counts; an
                        // invalid one leaves redeemed false and shows the failure state.
                        if (redemptionStore.isInvalid(redemption)) {
                            hideProgress();
                            view.showRedeemFailure();
                            return;
                        }

                        // This local shadows the field, hence the qualified assignments below. The
                        // notifier then reads the redeemedCouponId field just set.
                        DateTime redeemedAt = redemption.getRedemptionTime();
                        CouponPopupPresenterImpl.this.redeemed = true;
                        CouponPopupPresenterImpl.this.redeemedAt = redeemedAt;
                        CouponPopupPresenterImpl.this.redeemedCouponId = redemption.getCouponId();
                        expiryNotifier.redeem(redeemedCouponId, redeemedAt);

                        if (coupon != null) {
                            // Logs the coupon code together with its value in cents, converted to
                            // a long.
                            analytics.broadcastEvent(
                                    "Coupons",
                                    "Redeem",
                                    coupon.getCode(),
                                    coupon.getValueInCents().longValue());
                        }

                        view.setRedeemedText(buildRedeemedText(redeemedAt));
                        view.setRedeemEnabled(false);
                        hideProgress();
                        view.showRedeemedDetails();
                        // Swaps the end-date close for one ten minutes after redemption.
                        // redeemedAt is re-zoned to UTC at the same instant and given
                        // plusMinutes(10), so 14:05 gives 14:15.
                        closeTask.cancel();
                        scheduleCloseAt(new DateTime(redeemedAt, DateTimeZone.UTC).plusMinutes(10));
                    }
                });

    }

    @Override
    public void onDestroy() {
        // The Close event is sent whether or not the coupon was redeemed.
        if (coupon != null) {
            analytics.broadcastEvent(
                    "Coupons",
                    "Close",
                    coupon.getCode(),
                    coupon.getValueInCents().longValue());
        }


        if (closeTask != null) {
            closeTask.cancel();
        }

        if (expiryTask != null) {
            expiryTask.cancel();
        }

        // purge removes the cancelled tasks from the timer's queue; the Timer itself is not
        // cancelled here.
        timer.purge();
        DisposableUtils.cancelIfActive(redeemCall);
    }

    @Override
    public void onCreate(Bundle extras) {
        UiCoupon coupon = null;
        if (extras != null) {
            // When extras exist the coupon extra is required: requireNonNull throws
            // NullPointerException if it unwraps to null.
            coupon = Objects.requireNonNull(org.parceler.Parcels.unwrap(extras.getParcelable(PopupCouponActivity.EXTRA_DATA)));
        }
        this.coupon = coupon;

        // Without extras the coupon stays null and nothing is shown or scheduled, so later
        // redeemCoupon calls return early.
        if (extras != null) {
            view.setCouponValue(coupon.getCouponValue());
            view.setCouponTitle(coupon.getTitle());
            analytics.trackScreen(
                    resources.getString(R.string.analytics_screen_coupon_legacy, coupon.getId()));
            // State code 1 counts as already redeemed; any other value takes the redeemable
            // branch.
            boolean isRedeemed = coupon.getCouponState() == 1;
            if (isRedeemed) { // If this coupon was already redeemed.
                // The stored redemption date plus ten minutes limits how long the redeemed popup
                // stays open.
                scheduleCloseAt(
                        new DateTime(coupon.getRedemptionDate(), DateTimeZone.UTC).plusMinutes(10));
                view.setRedeemedText(buildRedeemedText(coupon.getRedemptionDate()));
                view.showRedeemedState();
                view.showRedeemedDetails();
            } else {
                view.setRedeemEnabled(isWithinRedeemWindow(coupon.getStartDate()));
                view.showExpiryText(buildExpiryText());
                scheduleCloseAtEndDate();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same outcome as onCloseRequested: the redemption result goes back only after a
        // redemption in this presenter.
        if (redeemed) {
            view.finishWithRedemption(redeemedCouponId, redeemedAt);
        } else {
            view.close();
        }
    }

}
