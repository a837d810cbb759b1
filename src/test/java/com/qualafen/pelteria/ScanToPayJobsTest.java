package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.Gson;
import com.qualafen.pelteria.scenes.scan_to_pay.JalriLorActivity;
import com.qualafen.pelteria.ui.splash.SplashActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import app.sharedpreferences.SharedPreferencesManager;
import io.branch.referral.Branch;
import backend.Backend;

/**
 * Scan to pay, from the app's start against the back-end stand-in: the seed user signs in through
 * the splash's web login, then the splash routes a data= link to JalriLorActivity; codes reach the
 * scanner through the camera stand-in (CameraSource.showCodes).
 */
@RunWith(AppRunner.class)
public class ScanToPayJobsTest {
    private static final String CAFE_CODE = "{\"cafeLocationId\":\"cafe-100\"}";
    private static final String RAMEN_UPC = "0001234500021";
    private static final String PAD_THAI_UPC = "0001234500022";

    private Backend backend;
    private Application app;
    private Activity splash;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = AppLaunch.startBackend();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        // A device has an ANDROID_ID (the app sends it as its device id); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        backend.store().setFlag("use_auth0_authentication", true);
        splash = AppLaunch.startLauncher();
        SharedPreferencesManager prefs =
                new SharedPreferencesManager(app.getSharedPreferences("pelteria.app", 0), new Gson());
        waitFor(() -> Boolean.TRUE.equals(prefs.getUseAuth0Authentication()));
        splash.findViewById(R.id.bt_login).performClick();
        Intent webLogin = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).receiveResult(webLogin, Activity.RESULT_OK,
                new Intent().putExtra("nonce", webLoginNonce("alice@example.com", "password1")));
        waitFor(() -> {
            Intent next = shadowOf(splash).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith("HomeNavigationActivity");
        });
    }

    @After
    public void stopBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        // Branch keeps one instance for the process, bound to the first test's application; the
        // next test's app must start with a new one, as a new process would.
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
    }

    @Test
    public void linkDataOpensAnEmptyBagAtTheCafe() throws Exception {
        JalriLorActivity scan = openFromLink(CAFE_CODE);

        waitFor(() -> shown(scan).contains(scan.getString(R.string.add_an_item)));
        assertTrue(scan.findViewById(R.id.ivEmptyBag).isShown());
    }

    @Test
    public void scanningAnItemCodeAddsItToTheBag() throws Exception {
        JalriLorActivity scan = openFromLink(CAFE_CODE);
        waitFor(() -> shown(scan).contains(scan.getString(R.string.add_an_item)));

        scanCode(scan, new Barcode(13, RAMEN_UPC));

        // Ramen 12.00 less the Acme subsidy of 5.00; tax 8.75% of 7.00
        waitFor(() -> shown(scan).contains("Ramen"));
        assertTrue(shown(scan).contains("$7.00"));
        assertTrue(shown(scan).contains("$0.61"));
        assertTrue(shown(scan).contains("$7.61"));
    }

    // ------------------------------------------------------------------ helpers

    /**
     * The running splash gets a data= link, as Android hands it one (onNewIntent); returns the scan
     * screen the splash opens for it.
     */
    private JalriLorActivity openFromLink(String json) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pelteria.app/scan?data=" + encode(json)))
                .setClass(app, SplashActivity.class);
        while (shadowOf(splash).getNextStartedActivity() != null) {
            // what the splash started before the link
        }
        ((SplashActivity) splash).onNewIntent(view);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(JalriLorActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(JalriLorActivity.class, next).setup().get();
    }

    /** The camera sees the code; the scanner's button then shows it and is pressed. */
    private void scanCode(JalriLorActivity scan, Barcode code) throws Exception {
        View addItem = findText(scan.findViewById(R.id.rvCart),
                scan.getString(R.string.add_an_item), scan.getString(R.string.add_more_items));
        addItem.performClick();
        SurfaceView camera = scan.findViewById(R.id.cameraView);
        assertTrue(camera.isShown());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(camera).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(CameraSource.showCodes(code));
        View submit = scan.findViewById(R.id.submitOrder);
        waitFor(submit::isShown);
        submit.performClick();
    }

    private static String encode(String json) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** What the web login page answers the app's return address with, after the form is sent. */
    private String webLoginNonce(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&return_to=" + URLEncoder.encode("https://logincallback/", "UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, connection.getResponseCode());
        return Uri.parse(connection.getHeaderField("Location")).getQueryParameter("nonce");
    }

    private static List<String> shown(Activity activity) {
        return AppLaunch.shownTexts(activity.getWindow().getDecorView());
    }

    private static View findText(View root, String... texts) {
        for (String text : texts) {
            View found = findTextIn(root, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view shows " + String.join(" or ", texts));
    }

    private static View findTextIn(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTextIn(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper (and lets the I/O threads work) until the condition holds; 5 s at most. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
