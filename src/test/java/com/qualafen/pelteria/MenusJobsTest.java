package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.sharedpreferences.SharedPreferencesManager;
import backend.Backend;

/** The Menus tab: the day's events of the signed-in user's location, from the stand-in's schedule. */
@RunWith(AppRunner.class)
public class MenusJobsTest {
    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void homeOpensOnMenusWithTheDaysPopupVendors() throws Exception {
        Intent home = signInFromSplash("alice@example.com", "password1");
        Activity activity = Robolectric.buildActivity(HomeNavigationActivity.class, home).setup().get();
        idle();
        assertEquals(R.id.action_menus, ((BottomNavigationView) activity.findViewById(R.id.navBottom)).getSelectedItemId());

        // Today's pop-up vendors at the user's enrolled account, as the stand-in's schedule has them.
        List<String> vendors = todaysPopupVendorNames(1);
        assertTrue(vendors.size() > 0);
        waitFor(() -> AppLaunch.shownTexts(activity.getWindow().getDecorView()).containsAll(vendors));
    }

    // ------------------------------------------------------------------ helpers

    /** The vendor names of the seed's pop-up events held around now at the user's enrolled accounts. */
    private static List<String> todaysPopupVendorNames(long userId) throws Exception {
        JsonObject seed = JsonParser.parseReader(new FileReader("stubs/backend/seed.json")).getAsJsonObject();
        List<Long> accounts = new ArrayList<>();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("id").getAsLong() == userId) {
                for (JsonElement e : u.getAsJsonObject().getAsJsonArray("enrollments")) {
                    accounts.add(e.getAsJsonObject().get("accountId").getAsLong());
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (JsonElement ev : seed.getAsJsonObject("schedules").getAsJsonArray("popup")) {
            JsonObject event = ev.getAsJsonObject();
            if (!accounts.contains(event.get("accountId").getAsLong()) || !event.has("aroundNow")) {
                continue;
            }
            for (JsonElement v : event.getAsJsonArray("vendors")) {
                long vendorId = v.getAsJsonObject().get("vendorId").getAsLong();
                for (JsonElement vendor : seed.getAsJsonArray("vendors")) {
                    if (vendor.getAsJsonObject().get("id").getAsLong() == vendorId) {
                        names.add(vendor.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
        return names;
    }

    /**
     * Signs in through the splash's web login (the stand-in's flag turns it on): the log-in button
     * opens the sign-in page for a result, the page returns a nonce, the splash's presenter
     * exchanges it for a session. Returns the intent the splash then starts.
     */
    private Intent signInFromSplash(String email, String password) throws Exception {
        backend = AppLaunch.startBackend();
        backend.store().setFlag("use_auth0_authentication", true);
        Activity splash = AppLaunch.startLauncher();
        SharedPreferencesManager preferences = new SharedPreferencesManager(
                splash.getSharedPreferences("pelteria.app", Context.MODE_PRIVATE), new Gson());
        waitFor(() -> Boolean.TRUE.equals(preferences.getUseAuth0Authentication()));

        splash.findViewById(R.id.bt_login).performClick();
        Intent loginPage = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertNotNull(loginPage);
        shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).receiveResult(loginPage, Activity.RESULT_OK, new Intent().putExtra("nonce", AppLaunch.webLoginNonce(backend, email, password)));

        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The session the nonce opened is stored once its answer is in.
        waitFor(() -> preferences.getSessionToken() != null);
        return started[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    private static void waitFor(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.holds()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
