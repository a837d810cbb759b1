/*
 * These Robolectric tests drive the Discounts tab of the home screen and its rewards, coupons and
 * subsidy pages from sign-in onward. Each test starts a Backend through AppLaunch and signs in, or
 * does both in one call. It then opens HomeNavigationActivity with a route Intent, acts on views,
 * and checks both the screens and the back end's JSON read over HTTP. The backend field holds the
 * current test's server, and stopBackend shuts it down after each test. Because loading is
 * asynchronous, checks mostly poll with waitFor, and some idle the main Looper so posted work and
 * RecyclerView layout run.
 */
package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.get;
import static com.qualafen.pelteria.AppLaunch.post;
import static com.qualafen.pelteria.AppLaunch.signInFromSplash;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view.CouponView;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsDialogFragment;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.list.view.PopupRewardView;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.coupon.PopupCouponActivity;
import com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity;
import com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity;
import com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.parceler.Parcels;

import app.di.module2.CouponsFragment;
import app.rewards.presenter.RewardsFragment;
import backend.Backend;
import subsidy.SubsidyFragment;

/** Discounts tab jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class DiscountsJobsTest {
    /**
     * Assigned at the start of each test. It stays null if a test throws before starting the
     * server, so the teardown checks for null.
     */
    private Backend backend;

    /**
     * Runs after every test, failed ones included, so no server outlives its test.
     */
    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Robolectric does not launch the screens an activity starts, so the info screen is built from
     * the Intent that AppLaunch.startedScreen reports Home started.
     */
    @Test
    public void learnMoreOnTheRewardsPageOpensHowRewardsWork() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.newRewardsIntent(RuntimeEnvironment.getApplication()));
        View learnMore = page(home, RewardsFragment.class).findViewById(R.id.btLearnMore);
        // The button is polled because the rewards page shows it only once its data has loaded.
        waitFor(() -> learnMore.getVisibility() == View.VISIBLE);

        learnMore.performClick();
        Activity info = Robolectric.buildActivity(PopupRewardsInfoActivity.class,
                AppLaunch.startedScreen(home, PopupRewardsInfoActivity.class)).setup().get();
        // containsAll is order-insensitive, so this only proves the four texts appear somewhere on
        // the screen.
        assertTrue(AppLaunch.shownTexts(info.getWindow().getDecorView()).containsAll(Arrays.asList(info.getString(R.string.rewards_info_title),
                info.getString(R.string.rewards_info_points), info.getString(R.string.rewards_info_levels), info.getString(R.string.rewards_info_coupon))));
        assertEquals(info.getString(R.string.lbl_bt_close), info.findViewById(R.id.bt_close).getContentDescription());
        info.findViewById(R.id.bt_close).performClick();

        // isFinishing turns true only if the close button's handler called finish.
        assertTrue(info.isFinishing());
    }

    @Test
    public void subsidyIntroOpensWithTheDiscountsTabUntilGotIt() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.createSubsidyIntent(RuntimeEnvironment.getApplication()));
        Activity intro = Robolectric.buildActivity(SubsidyIntroActivity.class,
                AppLaunch.startedScreen(home, SubsidyIntroActivity.class)).setup().get();
        assertTrue(AppLaunch.shownTexts(intro.getWindow().getDecorView()).containsAll(Arrays.asList(intro.getString(R.string.subsidy_intro_title),
                intro.getString(R.string.subsidy_intro_pays), intro.getString(R.string.subsidy_intro_page), intro.getString(R.string.subsidy_intro_checkout))));

        intro.findViewById(R.id.bt_got_it).performClick();

        assertTrue(intro.isFinishing());
        // The got-it choice is persisted in preferences; the second Home below relies on it.
        assertTrue(AppLaunch.preferences().isSubsidyIntroGotIt());
        // Once got, the next visit to the tab shows the subsidy without the intro.
        Activity again = openDiscounts(HomeNavigationActivity.createSubsidyIntent(RuntimeEnvironment.getApplication()));
        // The subsidy page of the new Home is used only to wait until its data has loaded. This
        // way any intro request would already have been made before the started activities are
        // drained.
        View page = page(again, SubsidyFragment.class);
        waitFor(() -> String.valueOf(((TextView) page.findViewById(R.id.tvSubsidyFrom)).getText()).length() > 0);
        // Drains every Intent the new Home started. Implicit Intents, whose component is null,
        // pass, and any Intent aimed at SubsidyIntroActivity fails the test.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null
                    || !next.getComponent().getClassName().equals(SubsidyIntroActivity.class.getName()));
        }
    }

    @Test
    public void qrCouponShowsItsCode() throws Exception {
        backend = AppLaunch.startBackendAndSignIn();
        // Passing true marks the coupon as QR-supported whatever the back end says, so openCoupon
        // builds QRPopupCouponActivity.
        UiCoupon coupon = firstCoupon(true);
        Activity qr = openCoupon(coupon);

        assertEquals(coupon.getCode(), ((TextView) qr.findViewById(R.id.tv_code)).getText().toString());
    }

    @Test
    public void couponIsRedeemedByHolding() throws Exception {
        backend = AppLaunch.startBackendAndSignIn();
        // Passing false gives a coupon without QR support, which opens the hold-to-redeem
        // PopupCouponActivity.
        UiCoupon coupon = firstCoupon(false);
        Activity popup = openCoupon(coupon);
        // Title and value on top, the hold to redeem under them, then close and the terms, all on the screen.
        AppLaunch.assertLaidOut(popup.getWindow().getDecorView(), R.id.tv_title, R.id.tv_coupon_value, R.id.tv_expiration,
                R.id.tv_hold_to_redeem, R.id.ib_close, R.id.tv_terms);
        // The redeemed state (its title, close and terms) waits hidden in ll_redeemed until the hold.
        for (int id : new int[] {R.id.tv_redeemed_title, R.id.ib_redeemed_close, R.id.tv_terms_redeemed}) {
            // The resource entry name goes into the message, so a failure names the view that was
            // visible too early.
            assertTrue(popup.getResources().getResourceEntryName(id) + " hidden before the hold", !popup.findViewById(id).isShown());
        }

        View hold = popup.findViewById(R.id.tv_hold_to_redeem);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN with no following ACTION_UP stands for a finger still held. In
        // MotionEvent.obtain, downTime and eventTime are both now and the point is (1, 1).
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advances the main Looper's clock by 1.6 s so the timed steps of the hold run. The
        // redemption request is answered asynchronously, hence the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        TextView redeemedWhen = popup.findViewById(R.id.tv_redemption_date);
        // The date text fills in only once the redemption has come back, so it marks the end of
        // the asynchronous call.
        waitFor(() -> redeemedWhen.getText().length() > 0);
        // Redeemed: ll_redeemed shows its title, close and terms.
        for (int id : new int[] {R.id.tv_redeemed_title, R.id.ib_redeemed_close, R.id.tv_terms_redeemed}) {
            assertTrue(popup.getResources().getResourceEntryName(id) + " after the redemption", popup.findViewById(id).isShown());
        }

        // optString gives "" when the key is absent and "null" when it holds JSON null, so the
        // next line rejects both spellings of not redeemed.
        String stored = new JSONObject(get(backend, "/api/v3/coupons")).getJSONObject("data")
                .getJSONArray("coupons").getJSONObject(0).optString("redeemed_at", "");
        assertTrue("the stand-in recorded the redemption", !stored.isEmpty() && !"null".equals(stored));
        // The expected text is built from the stored timestamp with the app's own DateFormatter.
        // This keeps the check free of the device's time zone and of clock skew between app and
        // server.
        app.datetime.DateFormatter dates = new app.datetime.DateFormatter(popup.getResources());
        assertEquals(popup.getString(R.string.coupon_redeemed_when, dates.formatLongDate(new DateTime(stored)), dates.formatTime(new DateTime(stored))),
                redeemedWhen.getText().toString());

        // Back, once redeemed: the screen closes with the redeemed coupon as its result.
        popup.onBackPressed();
        assertTrue(popup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        // -1 is only the default for a missing extra, so a missing or wrong id fails the check.
        assertEquals(coupon.getId(), shadowOf(popup).getResultIntent().getLongExtra(PopupCouponActivity.EXTRA_REDEEMED_COUPON_ID, -1));
    }

    @Test
    public void couponRedeemedOnItsLastDayStaysListedPastItsEnd() throws Exception {
        backend = AppLaunch.startBackend();
        // The coupon runs out 30 s from now; the app loads it (sign-in, then the page) before the hold.
        java.time.OffsetDateTime ends = java.time.OffsetDateTime.now().plusSeconds(30).truncatedTo(java.time.temporal.ChronoUnit.SECONDS);
        // The end time is written into the first coupon before sign-in, so the app's first coupon
        // load already carries it.
        backend.store().with(st -> st.coupons().get(0).put("endTime", ends.toString()));
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.newCouponsIntent(RuntimeEnvironment.getApplication()));
        View page = page(home, CouponsFragment.class);
        // Exactly one CouponView is required; firstCoupon reads index 0 from the back end, which
        // must be the coupon given the near end time.
        waitFor(() -> count(page, CouponView.class) == 1);
        Activity popup = openCoupon(firstCoupon(false));
        long now = SystemClock.uptimeMillis();
        popup.findViewById(R.id.tv_hold_to_redeem).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor(() -> ((TextView) popup.findViewById(R.id.tv_redemption_date)).getText().length() > 0);

        // Redeemed, it is no longer removed at its end: seconds later the page is not left empty.
        waitFor(() -> java.time.OffsetDateTime.now().isAfter(ends.plusSeconds(3)), 45000);
        // The empty view staying GONE shows the redeemed coupon was kept in the list after its end
        // time.
        assertEquals(View.GONE, page.findViewById(R.id.vEmptyContent).getVisibility());
    }

    @Test
    public void discountsTabShowsItsPagesAndOpensTheCouponGivenById() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        // The id is read from the back end so the route asks for a coupon that really exists.
        long couponId = coupons().getJSONObject(0).getLong("id");
        Activity home = openDiscounts(HomeNavigationActivity.newUnusedCouponIntent(RuntimeEnvironment.getApplication(), couponId));

        TabLayout tabs = home.findViewById(R.id.tlDiscounts);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null", which then fails the comparison
        // against the expected titles.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        // Order matters: rewards, then coupons, then subsidy. Later tests rely on the coupons page
        // being item 1.
        assertEquals(Arrays.asList(home.getString(R.string.rewards), home.getString(R.string.coupons),
                home.getString(R.string.subsidy)), titles);
        // The stand-in's coupons are QR coupons (couponsEnabled): the one asked for is handed on to be used.
        assertEquals(coupons().getJSONObject(0).getString("code"), usedCouponCode(home));

        // Away to the Orders tab and back: the pages are there again.
        BottomNavigationView nav = home.findViewById(R.id.navBottom);
        // Selecting Orders and then Discounts again rebuilds the tab; the wait checks the pager's
        // adapter is back to three pages.
        nav.setSelectedItemId(R.id.action_orders);
        nav.setSelectedItemId(R.id.action_discounts);
        waitFor(() -> ((ViewPager2) home.findViewById(R.id.vpDiscounts)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void couponsPageListsOpensAndRefreshes() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.newCouponsIntent(RuntimeEnvironment.getApplication()));
        View page = page(home, CouponsFragment.class);
        // The expected count comes from the back end, so the check follows whatever coupons it
        // seeds.
        int listed = coupons().length();
        waitFor(() -> count(page, CouponView.class) == listed);
        assertTrue(AppLaunch.shownTexts(page).contains(home.getString(R.string.active)));
        // Opening a coupon from the list should start the QR screen for the first coupon, checked
        // through its parcelled code.
        page.findViewById(R.id.bt_open_coupon).performClick();
        assertEquals(coupons().getJSONObject(0).getString("code"), usedCouponCode(home));

        // Redeemed elsewhere (the coupon pop-up's call), then pulled to refresh: the list moves it.
        long id = coupons().getJSONObject(0).getLong("id");
        // Redeems the first coupon directly on the back end, so the app learns of it only through
        // the refresh.
        post(backend, "/api/v2/coupons/" + id + "/redemption", "{}");
        AppLaunch.pullToRefresh(page.findViewById(R.id.vRefresh));
        waitFor(() -> AppLaunch.shownTexts(page).contains(home.getString(R.string.redeemed)));
    }

    @Test
    public void emptyCouponsPageRetriesToTheNewList() throws Exception {
        backend = AppLaunch.startBackend();
        // Signs in as a second user who has no coupons, so the empty state is shown first.
        signInFromSplash(backend, "bob@example.com", "password2");
        // Home is built directly here rather than through openDiscounts, whose wait also requires
        // the subsidy page.
        Activity home = Robolectric.buildActivity(HomeNavigationActivity.class,
                HomeNavigationActivity.newCouponsIntent(RuntimeEnvironment.getApplication())).setup().get();
        // A one-slot array lets the lambda store the page view, since captured locals must be
        // effectively final.
        View[] page = new View[1];
        // Short-circuiting matters: page() dereferences the found fragment, so the null check must
        // come first.
        waitFor(() -> fragment(((FragmentActivity) home).getSupportFragmentManager(), CouponsFragment.class) != null
                && (page[0] = page(home, CouponsFragment.class)) != null
                && AppLaunch.shownTexts(page[0]).contains(home.getString(R.string.no_coupons_available)));

        // Bob joins Globex, whose coupon the retry then lists.
        AppLaunch.postAs(backend, "bob@example.com", "/api/v2/users/me/locations",
                "{\"locations\":[{\"account_id\":20,\"building_id\":200}]}");
        // The empty state's button retries the load; it is expected to list the coupon just made
        // available.
        page[0].findViewById(R.id.btEmptyContent).performClick();

        waitFor(() -> count(page[0], CouponView.class) == 1);
        assertEquals(View.GONE, page[0].findViewById(R.id.vEmptyContent).getVisibility());
    }

    @Test
    public void claimingARewardPollsItsRedemptionToSuccess() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        // Read before the page opens, so it is the balance the page first shows and the baseline
        // for the spend below.
        JSONObject points = rewardsPoints();
        Activity home = openDiscounts(HomeNavigationActivity.newRewardsIntent(RuntimeEnvironment.getApplication()));
        View page = page(home, RewardsFragment.class);
        TextView left = page.findViewById(R.id.tvPointsLeft);
        // For example, with a balance of 150 and levels of 100 and 250, nextLevel gives 250 and
        // the text must start with "100 ". The trailing space keeps "1000" from matching "100".
        int remaining = nextLevel(points) - points.getInt("points");
        waitFor(() -> left.getText().toString().startsWith(remaining + " "));

        // The first level (affordable) is claimed from its card and confirmed in the dialog.
        RecyclerView levels = page.findViewById(R.id.rvRewards);
        // Idling lets the RecyclerView lay out its rows. getChildCount counts laid-out rows only,
        // so it can equal the level count only when every level fits on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(points.getJSONArray("redemption_levels").length(), levels.getChildCount());
        // Tapping the first level's card opens a MaterialDialog; its positive button confirms the
        // claim.
        levels.getChildAt(0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The job is polled until the stand-in finishes it; then the pager shows the coupons.
        int spent = points.getJSONArray("redemption_levels").getJSONObject(0).getInt("points");
        ViewPager2 pager = home.findViewById(R.id.vpDiscounts);
        // The pager switching to item 1, the coupons page, marks that the polled redemption
        // finished successfully.
        waitFor(() -> pager.getCurrentItem() == 1);
        // The new balance is read fresh from the back end; it must be the old balance minus the
        // first level's cost.
        assertEquals(points.getInt("points") - spent, rewardsPoints().getInt("points"));
        View couponsPage = page(home, CouponsFragment.class);
        // Read after the claim, so the count already includes the coupon the reward produced.
        int listed = coupons().length();
        RecyclerView list = couponsPage.findViewById(R.id.rvCoupons);
        // The active section: its header and every coupon, the new reward credit among them.
        waitFor(() -> list.getAdapter().getItemCount() == listed + 1);
    }

    @Test
    public void joiningRewardsSavesThePhoneNumber() throws Exception {
        backend = AppLaunch.startBackend();
        // Unlinks the seed user's phone number first, so the rewards page must ask for one through
        // the join dialog.
        request("DELETE", "/api/v3/users/me/phone_number/unlink");
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.newRewardsIntent(RuntimeEnvironment.getApplication()));
        RewardsFragment rewards = fragment(((FragmentActivity) home).getSupportFragmentManager(), RewardsFragment.class);
        JoinRewardsDialogFragment[] join = new JoinRewardsDialogFragment[1];
        // The dialog fragment sits in the rewards fragment's child manager, and its Dialog exists
        // only once shown, so both are awaited.
        waitFor(() -> (join[0] = fragment(rewards.getChildFragmentManager(), JoinRewardsDialogFragment.class)) != null
                && join[0].getDialog() != null);

        ((EditText) join[0].getDialog().findViewById(R.id.et_phone_number)).setText("(555) 000-2222");
        join[0].getDialog().findViewById(R.id.button_save).performClick();

        // isAdded turns false once the dialog fragment is dismissed after a successful save.
        waitFor(() -> !join[0].isAdded());
        // lastSmsCode(1) is non-null only if the back end issued a verification code for user 1.
        assertTrue("the stand-in sent a verification code", backend.store().lastSmsCode(1) != null);
        TextView banner = rewards.getView().findViewById(R.id.tvVerification);
        // The banner must then prompt to verify the phone number; startsWith leaves room for the
        // link text that follows.
        waitFor(() -> banner.getText().toString().startsWith(home.getString(R.string.verify_phone_number_rewards)));
        // Resend now: the sent text is told in the pager's info message, not its warning.
        assertResendToldAsInfo(home, banner, R.string.verify_text_send_success);
    }

    @Test
    public void subsidyPageShowsItsCodeAndPinsAShortcutToIt() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        // The code comes from the back end so the page's text can be compared to it exactly.
        String code = new JSONObject(get(backend, "/api/v2/subsidies/instance")).getString("code");
        Activity home = openDiscounts(HomeNavigationActivity.createSubsidyIntent(RuntimeEnvironment.getApplication()));
        View page = page(home, SubsidyFragment.class);
        // The subsidy's QR with its code under it.
        waitFor(() -> page.findViewById(R.id.ivQr).getVisibility() == View.VISIBLE
                && code.equals(String.valueOf(((TextView) page.findViewById(R.id.tvSubsidyCode)).getText())));

        // The subsidy's state also published its dynamic shortcut.
        assertTrue(RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getDynamicShortcuts()
                .stream().anyMatch(info -> info.getId().equals("subsidy_dynamic")));
        // The label is looked up inside vAddShortcut because the rewards page uses the same ids.
        page.findViewById(R.id.vAddShortcut).findViewById(R.id.add_shortcut_label).performClick();

        ShortcutInfo pinned = shortcut("pinned_subsidy");
        // Building Home from the pinned shortcut's own Intent proves the shortcut leads to the
        // Discounts tab.
        Activity fromShortcut = Robolectric.buildActivity(HomeNavigationActivity.class, pinned.getIntent()).setup().get();
        waitFor(() -> ((BottomNavigationView) fromShortcut.findViewById(R.id.navBottom)).getSelectedItemId()
                == R.id.action_discounts);
    }

    @Test
    public void subsidyOfAnUnconfirmedEmailIsLockedWithAVerifyPrompt() throws Exception {
        backend = AppLaunch.startBackend();
        // The user's e-mail is marked unverified before sign-in, so the app loads the locked state
        // from the start.
        backend.store().with(st -> st.user(1).put("emailVerified", false));
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.createSubsidyIntent(RuntimeEnvironment.getApplication()));
        View page = page(home, SubsidyFragment.class);

        waitFor(() -> page.findViewById(R.id.ivLock).getVisibility() == View.VISIBLE);
        TextView banner = page.findViewById(R.id.tvVerification);
        waitFor(() -> banner.isShown() && banner.getText().toString().startsWith(home.getString(R.string.verify_email)));

        // Resend now: the sent e-mail is told in the pager's info message, not its warning.
        assertResendToldAsInfo(home, banner, R.string.verify_email_send_success);
    }

    /** Taps the verification banner's link and checks the Discounts pager tells the sent message in its info colour. */
    private static void assertResendToldAsInfo(Activity home, TextView banner, int sentMessage) throws Exception {
        // The pager's overlay keeps its views in a private ViewGroup that has no public listener,
        // so reflection reaches it to record each view added there.
        java.lang.reflect.Field overlay = android.view.ViewOverlay.class.getDeclaredField("mOverlayViewGroup");
        overlay.setAccessible(true);
        List<View> messages = new ArrayList<>();
        ((ViewGroup) overlay.get(home.findViewById(R.id.vpDiscounts).getOverlay())).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { messages.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        // The banner's text must be a Spanned with at least one ClickableSpan. Calling the first
        // span's onClick acts as a tap on its link.
        android.text.Spanned text = (android.text.Spanned) banner.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(banner);
        // Exactly one message must appear; a second one would also fail the text and colour checks
        // by leaving the count unmatched.
        waitFor(() -> messages.size() == 1);
        assertEquals(home.getString(sentMessage), ((TextView) messages.get(0).findViewById(R.id.message)).getText().toString());
        // The info colour is checked on the message's ColorDrawable background; a warning would
        // use another colour.
        assertEquals(home.getColor(R.color.info), ((android.graphics.drawable.ColorDrawable) messages.get(0).getBackground()).getColor());
    }

    @Test
    public void claimFailsWhenThePointsWentElsewhere() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.newRewardsIntent(RuntimeEnvironment.getApplication()));
        RecyclerView levels = page(home, RewardsFragment.class).findViewById(R.id.rvRewards);
        // More than one level is needed, since the second row is the one claimed.
        waitFor(() -> levels.getAdapter().getItemCount() > 1);
        // Idling lays the rows out so getChildAt(1) returns a view.
        shadowOf(Looper.getMainLooper()).idle();
        TextView second = levels.getChildAt(1).findViewById(R.id.redeem_reward_bt);
        assertEquals(home.getString(R.string.claim_now), second.getText().toString());
        // Each row's tile, texts and button one under another, as the shortcut prompt's.
        AppLaunch.assertLaidOut(levels.getChildAt(1), R.id.reward_image, R.id.reward_value_text, R.id.reward_points_text, R.id.redeem_reward_bt);
        AppLaunch.assertLaidOut(page(home, RewardsFragment.class).findViewById(R.id.vAddShortcut),
                R.id.android_icon, R.id.shortcut_description, R.id.add_shortcut_label, R.id.no_thanks_label);

        // The first level is claimed on another device just before this one claims the second.
        JSONObject first = rewardsPoints().getJSONArray("redemption_levels").getJSONObject(0);
        // Spends the points on the back end first under another request_id, so the app's later
        // claim lacks the points.
        post(backend, "/api/v3/rewards/redemptions", new JSONObject()
                .put("redemption_level_id", first.getLong("id")).put("request_id", "other-device").toString());
        levels.getChildAt(1).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The job fails; the page stays and the reloaded points lock that level.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return home.getString(R.string.locked).equals(
                    ((TextView) levels.getChildAt(1).findViewById(R.id.redeem_reward_bt)).getText().toString());
        });
        // A failed claim leaves the pager on the rewards page, item 0, instead of moving to the
        // coupons page.
        assertEquals(0, ((ViewPager2) home.findViewById(R.id.vpDiscounts)).getCurrentItem());
    }

    @Test
    public void rewardsShortcutIsPinnedAndSubsidyShortcutDeclined() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.newRewardsIntent(RuntimeEnvironment.getApplication()));
        View rewards = page(home, RewardsFragment.class).findViewById(R.id.vAddShortcut);
        waitFor(() -> rewards.getVisibility() == View.VISIBLE);
        rewards.findViewById(R.id.add_shortcut_label).performClick();
        // shortcut throws unless a pinned shortcut with that id exists, so this also checks that
        // pinning happened.
        assertEquals(HomeNavigationActivity.class.getName(), shortcut("pinned_rewards").getIntent().getComponent().getClassName());

        // openDiscounts already waited for SubsidyFragment, so page() finds it in the same Home.
        View subsidy = page(home, SubsidyFragment.class).findViewById(R.id.vAddShortcut);
        waitFor(() -> subsidy.getVisibility() == View.VISIBLE);
        subsidy.findViewById(R.id.no_thanks_label).performClick();
        // Declining is remembered in preferences, so the prompt is not shown again.
        assertTrue(AppLaunch.preferences().isDidDisplayNoThankSubsidyShortcut());
    }

    // ------------------------------------------------------------------ helpers

    /** Home opened by a route that shows its Discounts tab, once the pager's pages are in. */
    private static Activity openDiscounts(Intent route) throws Exception {
        // setup drives the activity through create, start and resume.
        Activity home = Robolectric.buildActivity(HomeNavigationActivity.class, route).setup().get();
        // Ready means three tabs and a SubsidyFragment anywhere in the fragment tree, so callers
        // can use page() on the last page at once.
        waitFor(() -> {
            TabLayout tabs = home.findViewById(R.id.tlDiscounts);
            return tabs != null && tabs.getTabCount() == 3
                    && fragment(((FragmentActivity) home).getSupportFragmentManager(), SubsidyFragment.class) != null;
        });
        return home;
    }

    /**
     * Throws NullPointerException if no fragment of that type exists, and returns null if the
     * fragment has no view yet.
     */
    private static View page(Activity home, Class<? extends Fragment> type) {
        return fragment(((FragmentActivity) home).getSupportFragmentManager(), type).getView();
    }

    /**
     * Searches depth first in the manager's order and returns the first instance. It descends only
     * into added fragments and returns null when nothing matches.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Counts the view itself and every descendant of the type, nested ones included. A list
     * holding three CouponViews gives 3.
     */
    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return n;
    }

    /** The code of the coupon whose QR screen Home opens when a QR coupon is used. */
    private static String usedCouponCode(Activity home) throws Exception {
        // The coupon is parcelled with Parceler under the screen's class name plus ".coupon", so
        // Parcels.unwrap restores the UiCoupon.
        Intent used = AppLaunch.startedScreen(home, QRPopupCouponActivity.class);
        UiCoupon coupon = org.parceler.Parcels.unwrap(used.getParcelableExtra(QRPopupCouponActivity.class.getName() + ".coupon"));
        return coupon.code;
    }

    /**
     * Looks only at pinned shortcuts. A missing one throws AssertionError naming the id, which
     * fails the calling test.
     */
    private static ShortcutInfo shortcut(String id) {
        for (ShortcutInfo info : RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (info.getId().equals(id)) {
                return info;
            }
        }
        throw new AssertionError("no pinned shortcut " + id);
    }

    /**
     * Fetches anew on each call, so callers see the back end's state at that moment.
     */
    private JSONArray coupons() throws Exception {
        return new JSONObject(get(backend, "/api/v3/coupons")).getJSONObject("data").getJSONArray("coupons");
    }

    /**
     * Returns the data object holding points and redemption_levels.
     */
    private JSONObject rewardsPoints() throws Exception {
        return new JSONObject(get(backend, "/api/v3/rewards/points")).getJSONObject("data");
    }

    /** The first level above the balance, as the page counts what is left to unlock. */
    private static int nextLevel(JSONObject points) throws Exception {
        JSONArray levels = points.getJSONArray("redemption_levels");
        for (int i = 0; i < levels.length(); i++) {
            if (levels.getJSONObject(i).getInt("points") > points.getInt("points")) {
                return levels.getJSONObject(i).getInt("points");
            }
        }
        return 0;
    }

    private void request(String method, String path) throws Exception {
        // Sends the request as the seed user through the X-SessionToken header; any status of 300
        // or more fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-SessionToken", backend.store().sessionFor(AppLaunch.SEED_EMAIL));
        assertTrue(c.getResponseCode() < 300);
    }

    /**
     * Opens the coupon on its screen (the QR one for a coupon with a QR code, else the one redeemed
     * by holding), which shows the coupon's title.
     */
    private static Activity openCoupon(UiCoupon coupon) {
        // isQRSupported picks the screen. The title check below holds for both screens.
        Activity screen = coupon.isQRSupported()
                ? Robolectric.buildActivity(QRPopupCouponActivity.class,
                        QRPopupCouponActivity.createIntent(RuntimeEnvironment.getApplication(), coupon)).setup().get()
                : Robolectric.buildActivity(PopupCouponActivity.class,
                        PopupCouponActivity.createIntent(RuntimeEnvironment.getApplication(), coupon)).setup().get();
        assertEquals(coupon.getTitle(), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        return screen;
    }

    /** The seed user's first coupon as the stand-in lists it (GET api/v3/coupons). */
    private UiCoupon firstCoupon(boolean qr) throws Exception {
        JSONArray coupons = new JSONObject(get(backend, "/api/v3/coupons")).getJSONObject("data")
                .getJSONArray("coupons");
        JSONObject c = coupons.getJSONObject(0);
        // value_cents is an integer count of cents, used both for the display string and as the
        // coupon's amount.
        int cents = c.getInt("value_cents");
        // Formats cents as dollars: 1250 gives "$12.50" and 5 gives "$0.05". The qr argument
        // decides QR support, not the back end.
        return new UiCoupon(c.getLong("id"), String.format("$%d.%02d", cents / 100, cents % 100), c.getString("title"),
                c.getString("end_time"), UiCoupon.INACTIVE, new DateTime(c.getString("start_time")),
                new DateTime(c.getString("end_time")), null, c.getString("code"), qr, c.getLong("launch_account_id"), cents);
    }

    @Test
    public void subsidyIntroLeftWithBackOpensOnceWithTheNextVisit() throws Exception {
        backend = AppLaunch.startBackend();
        signInFromSplash(backend);
        Activity home = openDiscounts(HomeNavigationActivity.createSubsidyIntent(RuntimeEnvironment.getApplication()));
        // The intro is left with back, so the got-it preference stays unset.
        Robolectric.buildActivity(SubsidyIntroActivity.class, AppLaunch.startedScreen(home, SubsidyIntroActivity.class)).setup().get().onBackPressed();

        // A new Home asks for the intro from the tab and from each subsidy state: one tap opens one.
        Activity again = openDiscounts(HomeNavigationActivity.createSubsidyIntent(RuntimeEnvironment.getApplication()));
        View page = page(again, SubsidyFragment.class);
        // Waiting for the subsidy to load means every source that asks for the intro has already
        // done so before the drain below.
        waitFor(() -> String.valueOf(((TextView) page.findViewById(R.id.tvSubsidyFrom)).getText()).length() > 0);
        List<Intent> intros = new ArrayList<>();
        // Keeps only Intents aimed at SubsidyIntroActivity; the assertion below then requires
        // exactly one among them.
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(SubsidyIntroActivity.class.getName())) {
                intros.add(next);
            }
        }
        assertEquals(1, intros.size());
        // Left with back, it opens again with the next tap on the tab.
        shadowOf(again).receiveResult(intros.get(0), Activity.RESULT_CANCELED, null);
        ((BottomNavigationView) again.findViewById(R.id.navBottom)).setSelectedItemId(R.id.action_menus);
        ((BottomNavigationView) again.findViewById(R.id.navBottom)).setSelectedItemId(R.id.action_discounts);
        // Reselecting the tab after the cancelled result is expected to start the intro again, and
        // AppLaunch.startedScreen is relied on to find it.
        AppLaunch.startedScreen(again, SubsidyIntroActivity.class);
    }

    @Test
    public void holdTakenAwayBeforeTheRevealEndsRedeemsNothing() throws Exception {
        backend = AppLaunch.startBackendAndSignIn();
        Activity popup = openCoupon(firstCoupon(false));
        View hold = popup.findViewById(R.id.tv_hold_to_redeem);
        long now = SystemClock.uptimeMillis();
        // A press is started, then taken away 100 ms later with ACTION_CANCEL, well before the
        // reveal ends.
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // the system takes the touch away as the hold begins (ACTION_CANCEL, not a release)
        hold.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        // The clock is advanced past the full hold, so any redemption still pending would have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        assertTrue("the redeemed state stays hidden", !popup.findViewById(R.id.tv_redeemed_title).isShown());
        // optString returns "" for a missing key and "null" for JSON null, and either means the
        // back end recorded no redemption.
        String stored = new JSONObject(get(backend, "/api/v3/coupons")).getJSONObject("data")
                .getJSONArray("coupons").getJSONObject(0).optString("redeemed_at", "");
        assertTrue("the stand-in recorded no redemption", stored.isEmpty() || "null".equals(stored));
    }
}
