package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.ui.coupon.PopupCouponActivity;
import com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity;
import com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity;
import com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity;

import java.time.Duration;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.sharedpreferences.SharedPreferencesManager;
import backend.Backend;

/** Discounts tab jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class DiscountsJobsTest {
    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void rewardsInfoClosesOnItsButton() throws Exception {
        backend = AppLaunch.startBackend();
        OrdersJobsTest.signIn(backend);
        Activity info = Robolectric.buildActivity(PopupRewardsInfoActivity.class,
                PopupRewardsInfoActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        info.findViewById(R.id.bt_close).performClick();

        assertTrue(info.isFinishing());
    }

    @Test
    public void subsidyIntroGotItIsRemembered() throws Exception {
        backend = AppLaunch.startBackend();
        OrdersJobsTest.signIn(backend);
        Activity intro = Robolectric.buildActivity(SubsidyIntroActivity.class,
                SubsidyIntroActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        intro.findViewById(R.id.bt_got_it).performClick();

        assertTrue(intro.isFinishing());
        assertTrue(new SharedPreferencesManager(
                intro.getSharedPreferences("pelteria.app", android.content.Context.MODE_PRIVATE), new com.google.gson.Gson())
                .isSubsidyIntroGotIt());
    }

    @Test
    public void qrCouponShowsItsCode() throws Exception {
        backend = AppLaunch.startBackend();
        OrdersJobsTest.signIn(backend);
        UiCoupon coupon = firstCoupon(true);
        Activity qr = Robolectric.buildActivity(QRPopupCouponActivity.class,
                QRPopupCouponActivity.createIntent(RuntimeEnvironment.getApplication(), coupon)).setup().get();

        assertEquals(coupon.getCode(), ((TextView) qr.findViewById(R.id.tv_code)).getText().toString());
        assertEquals(coupon.getTitle(), ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void couponIsRedeemedByHolding() throws Exception {
        backend = AppLaunch.startBackend();
        OrdersJobsTest.signIn(backend);
        UiCoupon coupon = firstCoupon(false);
        Activity popup = Robolectric.buildActivity(PopupCouponActivity.class,
                PopupCouponActivity.createIntent(RuntimeEnvironment.getApplication(), coupon)).setup().get();
        assertEquals(coupon.getTitle(), ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());

        View hold = popup.findViewById(R.id.tv_hold_to_redeem);
        long now = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TextView redeemedWhen = popup.findViewById(R.id.tv_redemption_date);
        OrdersJobsTest.waitFor(() -> redeemedWhen.getText().length() > 0);

        String stored = new JSONObject(OrdersJobsTest.get(backend, "/api/v3/coupons")).getJSONObject("data")
                .getJSONArray("coupons").getJSONObject(0).optString("redeemed_at", "");
        assertTrue("the stand-in recorded the redemption", !stored.isEmpty() && !"null".equals(stored));
    }

    /** The seed user's first coupon as the stand-in lists it (GET api/v3/coupons). */
    private UiCoupon firstCoupon(boolean qr) throws Exception {
        JSONArray coupons = new JSONObject(OrdersJobsTest.get(backend, "/api/v3/coupons")).getJSONObject("data")
                .getJSONArray("coupons");
        JSONObject c = coupons.getJSONObject(0);
        int cents = c.getInt("value_cents");
        return new UiCoupon(c.getLong("id"), String.format("$%d.%02d", cents / 100, cents % 100), c.getString("title"),
                c.getString("end_time"), UiCoupon.INACTIVE, new DateTime(c.getString("start_time")),
                new DateTime(c.getString("end_time")), null, c.getString("code"), qr, c.getLong("launch_account_id"), cents);
    }
}
