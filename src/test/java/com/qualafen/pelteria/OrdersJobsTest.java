package com.qualafen.pelteria;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** Orders tab and feedback jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class OrdersJobsTest {
    static final String EMAIL = "alice@example.com";
    static final String PASSWORD = "password1";

    private Backend backend;

    @Before
    public void freshBranch() throws Exception {
        resetBranch();
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Signs the seed user in as the app does with web login: the splash's "Log in" opens the login
     * page for a result, the page (here posted directly, as its form would) redirects with a nonce,
     * and the nonce comes back to the splash, whose presenter creates the session and opens Home.
     */
    static void signIn(Backend backend) throws Exception {
        // A device has an ANDROID_ID (the app sends it as its device id); Robolectric's is unset.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5e7a1c0ffee00001");
        backend.store().setFlag("use_auth0_authentication", true);
        Activity splash = AppLaunch.startLauncher();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.IntentForResult request = null;
        for (int i = 0; i < 250 && request == null; i++) {
            splash.findViewById(R.id.bt_login).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            request = shadow.getNextStartedActivityForResult();
            if (request == null) {
                shadow.getNextStartedActivity();
                Thread.sleep(20);
            }
        }
        assertNotNull("the splash opens the login page", request);
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("nonce", webLoginNonce(backend)));
        waitFor(() -> {
            Intent next = shadow.getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith("HomeNavigationActivity");
        });
    }

    /** What the login page's form does: posts the credentials and is redirected with a nonce. */
    private static String webLoginNonce(Backend backend) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        String form = "email=" + URLEncoder.encode(EMAIL, "UTF-8") + "&password=" + URLEncoder.encode(PASSWORD, "UTF-8")
                + "&return_to=" + URLEncoder.encode("https://logincallback/", "UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        String location = c.getHeaderField("Location");
        c.disconnect();
        return location.substring(location.indexOf("nonce=") + 6);
    }

    /** GETs a signed-in REST path of the stand-in as the seed user and returns the body. */
    static String get(Backend backend, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("X-SessionToken", backend.store().sessionFor(EMAIL));
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /**
     * Branch keeps its SDK instance in a static field that outlives the test's application; a new
     * application (each test) must get a new one, as a new process would.
     */
    static void resetBranch() throws Exception {
        java.lang.reflect.Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
    }

    /** Idles the main looper until the condition holds (background Rx and network work), max ~5 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
