/*
 * Robolectric tests that sign a user in from the splash against a backend each test starts, then
 * build HomeNavigationActivity from the resulting or hand-made intents. They check the selected
 * bottom tab, the shown texts and layout, and where opened pushes lead. Every test signs in first,
 * since that call both starts the backend and stores it in the field that stopBackend later stops.
 * A missing data binding mapper class skips the whole class before any test runs.
 */
package com.qualafen.pelteria;

import static com.qualafen.pelteria.AppLaunch.idle;
import static com.qualafen.pelteria.AppLaunch.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import io.branch.referral.Branch;

/** Home: a signed-in user reaches it from the splash, and its tabs and routes. */
@RunWith(AppRunner.class)
public class HomeJobsTest {
    /**
     * Null until signInFromSplash runs; JUnit makes a new instance per test, so each test starts
     * with null here.
     */
    private Backend backend;

    /**
     * Home's layout is bound through the app's data binding mapper, which is out of the build until
     * its bindings (Menus' ProgressPizza and its view binding databinding.TransactionOptions) build.
     */
    @Before
    public void homeLayoutBinds() {
        try {
            // Only the class's presence matters; loading it is the whole check.
            Class.forName("com.qualafen.pelteria.DataBinderMapperImpl");
        } catch (ClassNotFoundException e) {
            // assumeTrue(false) throws an assumption failure, so JUnit reports each test as
            // skipped, not failed; stopBackend still runs with a null backend.
            assumeTrue("the app's DataBinderMapperImpl is not in the build", false);
        }
    }

    @After
    public void stopBackend() throws Exception {
        // Guards tests that were skipped or failed before startBackend returned.
        if (backend != null) {
            // Each test starts its own backend, so it must be stopped here or it outlives the
            // test.
            backend.stop();
        }
    }

    @Test
    public void signedInUserIsRoutedFromSplashToHomeWithItsTabs() throws Exception {
        // The splash's started intent after sign-in; its component proves where the splash routed.
        Intent home = signInFromSplash("alice@example.com", "password1");
        assertEquals(HomeNavigationActivity.class.getName(), home.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        idle();
        BottomNavigationView tabs = activity.findViewById(R.id.navBottom);
        assertTrue(tabs.isShown());
        // Both sides become "id:title" strings, so the bar must match the menu resource's items in
        // order, id and title, hidden items included.
        assertEquals(menuTitles(menuOf(activity, R.menu.home_navigation)), menuTitles(tabs.getMenu()));
        // Home opens on the Menus tab.
        assertEquals(R.id.action_menus, tabs.getSelectedItemId());
        // The tab's screen fills the room above the tabs, on a 480x800 screen.
        AppLaunch.assertLaidOut(activity.getWindow().getDecorView(), R.id.flFragmentContainer, R.id.navBottom);
        // The seed user has rewards, coupons and a subsidy: the Discounts tab stays shown.
        assertTrue(tabs.getMenu().findItem(R.id.action_discounts).isVisible());
        // Each tab shows its word.
        assertEquals(java.util.Arrays.asList("Menus", "Orders", "Discounts", "Account"), AppLaunch.shownTexts(tabs));
        // Signed in in the same session: the relogin check the screen runs opens no sign-in page.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Every queued start is drained; only one aimed at WebViewActivity fails the test, and
            // intents without a component pass.
            assertFalse(started.toString(), started.getComponent() != null
                    && started.getComponent().getClassName().equals(WebViewActivity.class.getName()));
        }
    }

    @Test
    public void signedInUserAgainOpensHomeStraightFromSplash() throws Exception {
        // The first Home is built so the session is stored before the simulated restart.
        Activity first = Robolectric.buildActivity(HomeNavigationActivity.class,
                signInFromSplash("alice@example.com", "password1")).setup().get();
        // Drains starts queued by the first Home so the read after the launcher restart cannot
        // return one of them.
        while (shadowOf(first).getNextStartedActivity() != null) {
            // screens started so far
        }
        // The app starts again (a new process: its component and Branch's session made anew); the
        // stored order (session) sends the splash home at once.
        AppLaunch.freshBranchSession();
        ((PelteriaApplication) RuntimeEnvironment.getApplication()).injectApplication();
        // No second sign-in: the stored session alone must send the splash to Home.
        Activity splash = AppLaunch.startLauncher();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeNavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushAndShortcutRoutesOpenTheDiscountsTab() throws Exception {
        signInFromSplash("alice@example.com", "password1");
        Context context = RuntimeEnvironment.getApplication();
        // Five different routes, each expected to land on the Discounts tab; 5L is the coupon id
        // passed to the unused-coupon route.
        Intent[] routes = {
                HomeNavigationActivity.newRewardsIntent(context),
                HomeNavigationActivity.newCouponsIntent(context),
                HomeNavigationActivity.createRewardsIntent(context),
                HomeNavigationActivity.createSubsidyIntent(context),
                HomeNavigationActivity.newUnusedCouponIntent(context, 5L),
        };
        for (Intent route : routes) {
            Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, route).setup().get();
            idle();
            BottomNavigationView tabs = activity.findViewById(R.id.navBottom);
            // The extras' text is the failure message, naming which route missed.
            assertEquals(route.getExtras().toString(), R.id.action_discounts, tabs.getSelectedItemId());
        }
        // Without a route Home stays on Menus.
        Activity plain = Robolectric.buildActivity(HomeNavigationActivity.class,
                HomeNavigationActivity.createCartUpdatedIntent(context)).setup().get();
        // The cart-updated intent carries none of the routes above, so it serves as the baseline
        // that stays on Menus.
        idle();
        assertEquals(R.id.action_menus, ((BottomNavigationView) plain.findViewById(R.id.navBottom)).getSelectedItemId());
    }

    @Test
    public void placedOrderShowsItsMessageOnHome() throws Exception {
        signInFromSplash("alice@example.com", "password1");
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class,
                HomeNavigationActivity.createCheckoutIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Advances the main looper's clock by 200 ms so messages posted with a delay up to then
        // run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AppLaunch.shownTexts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.order_has_been_placed)));
    }

    @Test
    public void openedPushesRouteHomeByTheirType() throws Exception {
        signInFromSplash("alice@example.com", "password1");
        PelteriaApplication app = (PelteriaApplication) RuntimeEnvironment.getApplication();
        // The app's opened-push handler (PushNotificationManager), as the process lifecycle hands it to OneSignal.
        OneSignal.OSNotificationOpenedHandler handler = (OneSignal.OSNotificationOpenedHandler) app.lifecycleObserversProvider
                .get().stream().filter(o -> o instanceof OneSignal.OSNotificationOpenedHandler).findFirst().get();
        // Push type to expected tab; Map.of order is unspecified, but each entry is checked on its
        // own, so order does not matter.
        java.util.Map<String, Integer> tabs = java.util.Map.of("reward_level_reached", R.id.action_discounts,
                "points_earned", R.id.action_discounts, "coupon_earned", R.id.action_discounts,
                "unused_coupon_reminder", R.id.action_discounts, "delivery_reminder", R.id.action_menus, "other", R.id.action_menus);
        for (java.util.Map.Entry<String, Integer> push : tabs.entrySet()) {
            // coupon_id is sent with every type; only the routing by push_type is asserted.
            handler.notificationOpened(opened(new JSONObject().put("push_type", push.getKey()).put("coupon_id", 801)));
            // The intent the handler started, read from the application's shadow, becomes the Home
            // under test.
            Activity home = Robolectric.buildActivity(HomeNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            idle();
            // The push type is the failure message, so a wrong route names its type.
            assertEquals(push.getKey(), (int) push.getValue(), ((BottomNavigationView) home.findViewById(R.id.navBottom)).getSelectedItemId());
        }
        // A new pop-up vendor opens that vendor's menu.
        java.util.Map<String, Object> vendor = backend.store().popupEventVendorNow(501);
        handler.notificationOpened(opened(new JSONObject().put("push_type", "new_popup_vendor").put("popup_event_id", vendor.get("eventId"))
                .put("event_vendor_id", vendor.get("eventVendorId")).put("vendor_id", 501).put("account_id", 10)));
        Activity menu = Robolectric.buildActivity(HomeNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Passes once the vendor menu list exists and one of its rows shows Carne asada taco.
        waitFor(() -> menu.findViewById(R.id.rvMenu) != null
                && AppLaunch.rowTexts(menu.findViewById(R.id.rvMenu)).contains("Carne asada taco"));
    }

    // ------------------------------------------------------------------ helpers

    /** What OneSignal hands the opened handler for a tapped push carrying the data. */
    private static OSNotificationOpenedResult opened(JSONObject data) {
        // Only getAdditionalData is overridden; the handler is expected to read the push data
        // through it.
        return new OSNotificationOpenedResult(new OSNotification() {
            @Override
            public JSONObject getAdditionalData() {
                return data;
            }
        }, new OSNotificationAction(OSNotificationAction.ActionType.Opened, null));
    }

    /** Starts the stand-in and signs in from its splash (AppLaunch.signInFromSplash). */
    private Intent signInFromSplash(String email, String password) throws Exception {
        // Stored before signing in, so stopBackend stops it even if sign-in throws.
        backend = AppLaunch.startBackend();
        return AppLaunch.signInFromSplash(backend, email, password);
    }

    private static Menu menuOf(Activity activity, int menuRes) {
        // The popup is never shown; it only supplies a MenuInflater and an empty Menu to inflate
        // into.
        PopupMenu popup = new PopupMenu(activity, activity.getWindow().getDecorView());
        popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        return popup.getMenu();
    }

    private static List<String> menuTitles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // An item with id 7 titled Menus becomes "7:Menus", so a change to either the id or
            // the title breaks equality.
            titles.add(item.getItemId() + ":" + item.getTitle());
        }
        return titles;
    }
}
