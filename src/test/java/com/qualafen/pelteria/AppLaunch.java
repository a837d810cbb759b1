package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.environment.Environment2;
import app.environment.EnvironmentOverrides;
import app.logging.LogCollectorHost;
import app.sharedpreferences.SharedPreferencesManager;
import backend.Backend;
import io.branch.referral.Branch;

/**
 * Starts the app the way Android does, for the start test and the start command: the back-end
 * stand-in runs, the app is pointed at it through its own environment setting (what the secret
 * settings screen saves: the custom environment and its API URL), and the launcher activity the
 * manifest names is started with the launcher intent. Also the helpers the *JobsTest classes
 * share: waiting for the app's background work, list rows, sign-in and the stand-in's REST calls.
 */
final class AppLaunch {
    /** The stand-in's seed user (stubs/backend/seed.json). */
    static final String SEED_EMAIL = "alice@example.com";
    static final String SEED_PASSWORD = "password1";

    private AppLaunch() {
    }

    /**
     * Starts the stand-in server, trusts its certificate and points the app at it (and the remote
     * log collector at its log sink). As the secret
     * settings screen says, the app must restart to take a new environment: its component is built
     * again (PelteriaApplication.injectApplication), so every client reads the saved setting.
     */
    static Backend startBackend() throws Exception {
        Backend backend = new Backend().start();
        backend.installAsJvmDefault();
        System.setProperty(LogCollectorHost.SETTING, backend.url());
        PelteriaApplication app = (PelteriaApplication) RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID (sessions are opened for it); Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        freshBranchSession();
        // The outside hosts the code names reach the stand-in through their settings.
        Branch.setAPIUrl(backend.url() + "/");
        Branch.setCDNBaseUrl(backend.url() + "/");
        System.setProperty(com.bolt.consumersdk.CCConsumerApi.TOKENIZER_SETTING, backend.url());
        EnvironmentOverrides overrides = new EnvironmentOverrides(app);
        overrides.setEnvironment(Environment2.custom());
        overrides.setApiUrl(backend.url());
        app.injectApplication();
        return backend;
    }

    /**
     * Each test stands for a fresh app process: Branch's session singleton from an earlier test in
     * this JVM would answer the splash's initSession at once, without data (so it stops watching
     * the app's screens, and the request queue Branch keeps for the whole JVM starts empty), and
     * ButterKnife's one-click-per-frame latch (re-opened by a main-loop task a test may leave
     * unrun) opens, and Material's snackbar queue forgets an earlier test's snackbar (its timeout
     * was dropped with the main loop's tasks; a new one, weakly held, would wait behind it).
     */
    static void freshBranchSession() throws ReflectiveOperationException {
        Branch first = Branch.getInstance();
        if (first != null) {
            Field observer = Branch.class.getDeclaredField("activityLifeCycleObserver");
            observer.setAccessible(true);
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(
                    (android.app.Application.ActivityLifecycleCallbacks) observer.get(first));
        }
        java.lang.reflect.Method dropQueue = Class.forName("io.branch.referral.ServerRequestQueue").getDeclaredMethod("shutDown");
        dropQueue.setAccessible(true);
        dropQueue.invoke(null);
        for (String name : new String[] {"branchReferral_", "isActivityLifeCycleCallbackRegistered_"}) {
            Field field = Branch.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
        clickLatchReopens();
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /**
     * ButterKnife takes one click per frame and reopens on a task posted to the clicked view, which
     * stays queued when that view left the window (the splash's log-in button): a frame passes.
     */
    static void clickLatchReopens() throws ReflectiveOperationException {
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /**
     * What the stand-in's web login page does when the user signs in there: posts the credentials
     * and is redirected to the app's callback with a nonce, which this returns.
     */
    static String webLoginNonce(Backend backend, String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "/login").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&return_to=" + URLEncoder.encode("https://login/", "UTF-8");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        if (connection.getResponseCode() != 302) {
            throw new AssertionError("the login page answered " + connection.getResponseCode());
        }
        return Uri.parse(connection.getHeaderField("Location")).getQueryParameter("nonce");
    }

    /** Starts the manifest's launcher activity through created, started and resumed. */
    @SuppressWarnings("unchecked")
    static Activity startLauncher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The texts of every shown TextView (buttons included), top to bottom. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper's tasks that are due. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a test waits for; it may ask the stand-in, so it may throw (the test then fails). */
    interface Condition {
        boolean holds() throws Exception;
    }

    /** {@link #waitFor(Condition, long)} for at most 10 s (a loaded machine runs the app slowly). */
    static void waitFor(Condition condition) {
        waitFor(condition, 10000);
    }

    /**
     * Idles the main looper until the condition holds (Rx, OkHttp and coroutine work runs on other
     * threads, so each round also sleeps 20 ms), at most millis; then the test fails "timed out".
     */
    static void waitFor(Condition condition, long millis) {
        waitFor(condition, millis, Duration.ZERO);
    }

    /**
     * {@link #waitFor(Condition, long)}, each round also moving the main looper's clock on by tick
     * (its delayed tasks run: timers, animations); Duration.ZERO runs only what is due.
     */
    static void waitFor(Condition condition, long millis, Duration tick) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            if (tick.isZero()) {
                idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(tick);
            }
            try {
                if (condition.holds()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list's row at the position, scrolled into view and laid out (on a 480x800 screen). */
    static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        list.scrollToPosition(position); // again: the window's own layout while idle (a taller screen) may have taken it
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The texts of every row of the list, scrolling each into view as the user would. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rowAt(list, i);
            if (row != null) {
                texts.addAll(shownTexts(row.itemView));
            }
        }
        return texts;
    }

    /** Taps the row of the list that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rowAt(list, i);
            if (row != null && shownTexts(row.itemView).contains(text)) {
                row.itemView.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(text + " not in " + rowTexts(list));
    }

    /** The row of the list that shows the text, scrolled into view and laid out. */
    static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rowAt(list, i);
            if (row != null && shownTexts(row.itemView).contains(text)) {
                return row.itemView;
            }
        }
        throw new AssertionError(text + " not in " + rowTexts(list));
    }

    /** A finger's tap on the view, given to the parent (which passes it on as Android does). */
    static void tap(ViewGroup parent, View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        for (View v = view; v != parent; v = (View) v.getParent()) {
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long t = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The views (by id) of the screen (laid out on a 480x800 screen) or row show, each with a size,
     * inside it, none covers another, and they read in the order given: each below the one before,
     * or after it on its line.
     */
    static void assertLaidOut(View root, int... ids) {
        if (!(root.getParent() instanceof View)) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        List<android.graphics.Rect> placed = new ArrayList<>();
        for (int id : ids) {
            String name = root.getResources().getResourceEntryName(id);
            View view = root.findViewById(id);
            assertTrue(name + " shows", view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            int x = 0, y = 0;
            for (View v = view; v != root; v = (View) v.getParent()) {
                x += v.getLeft() - ((View) v.getParent()).getScrollX();
                y += v.getTop() - ((View) v.getParent()).getScrollY();
            }
            android.graphics.Rect rect = new android.graphics.Rect(x, y, x + view.getWidth(), y + view.getHeight());
            assertTrue(name + " at " + rect + " inside", new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()).contains(rect));
            if (!placed.isEmpty()) {
                android.graphics.Rect before = placed.get(placed.size() - 1);
                assertTrue(name + " at " + rect + " reads after " + root.getResources().getResourceEntryName(ids[placed.size() - 1]) + " at " + before,
                        rect.top >= before.bottom || (rect.left >= before.right && rect.top < before.bottom && rect.bottom > before.top));
            }
            for (int i = 0; i < placed.size(); i++) {
                assertTrue(name + " at " + rect + " covers " + root.getResources().getResourceEntryName(ids[i]) + " at " + placed.get(i),
                        !android.graphics.Rect.intersects(rect, placed.get(i)));
            }
            placed.add(rect);
        }
    }

    /** Starts the stand-in ({@link #startBackend()}) and signs the seed user in from the splash; returns the stand-in. */
    static Backend startBackendAndSignIn() throws Exception {
        Backend backend = startBackend();
        signInFromSplash(backend);
        return backend;
    }

    /** {@link #signInFromSplash(Backend, String, String)} as the seed user. */
    static Intent signInFromSplash(Backend backend) throws Exception {
        return signInFromSplash(backend, SEED_EMAIL, SEED_PASSWORD);
    }

    /**
     * Signs in as the app does with web login: the stand-in's flag turns it on, the splash's
     * "Log in" opens the login page for a result, the page (here posted as its form would be)
     * redirects with a nonce, and the splash's presenter exchanges the nonce for a session and
     * starts Home. Returns the intent the splash then starts, once the session is stored.
     */
    static Intent signInFromSplash(Backend backend, String email, String password) throws Exception {
        return signIn(loginSplash(backend), backend, email, password);
    }

    /** The launcher's splash with web login switched on at the stand-in, once it has read the flag. */
    static Activity loginSplash(Backend backend) throws Exception {
        backend.store().setFlag("use_auth0_authentication", true);
        Activity splash = startLauncher();
        // The log-in button opens the web login once the splash has read the flag.
        waitFor(() -> Boolean.TRUE.equals(preferences().getUseAuth0Authentication()));
        return splash;
    }

    /** Signs in on this splash ({@link #signInFromSplash(Backend, String, String)}). */
    static Intent signIn(Activity splash, Backend backend, String email, String password) throws Exception {
        ShadowActivity shadow = shadowOf(splash);
        splash.findViewById(R.id.bt_login).performClick();
        ShadowActivity.IntentForResult loginPage = shadow.getNextStartedActivityForResult();
        assertNotNull("the splash opens the login page", loginPage);
        assertEquals(loginPage.intent, shadow.getNextStartedActivity());
        shadow.receiveResult(loginPage.intent, Activity.RESULT_OK,
                new Intent().putExtra("nonce", webLoginNonce(backend, email, password)));
        Intent[] started = new Intent[1];
        // Intents with no component (the notification-permission request) are passed over.
        waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null && started[0].getComponent() != null);
        // Home is created once the main thread gets to it, by when the session is stored.
        waitFor(() -> preferences().getSessionToken() != null);
        return started[0];
    }

    /** The intent of the next screen of this type that the activity starts (others are passed over). */
    static Intent startedScreen(Activity from, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The app's preferences, as its SharedPreferencesManager reads and writes them. */
    static SharedPreferencesManager preferences() {
        return new SharedPreferencesManager(
                RuntimeEnvironment.getApplication().getSharedPreferences("pelteria.app", Context.MODE_PRIVATE), new Gson());
    }

    /** A pull to refresh: the gesture ends by calling the layout's refresh listener. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** GETs a signed-in REST path of the stand-in as the seed user and returns the body. */
    static String get(Backend backend, String path) throws Exception {
        return getAs(backend, SEED_EMAIL, path);
    }

    /** GETs a signed-in REST path of the stand-in as this user and returns the body. */
    static String getAs(Backend backend, String email, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("X-SessionToken", backend.store().sessionFor(email));
        return body(c);
    }

    /** POSTs the JSON to a signed-in path of the stand-in as the seed user and returns the body. */
    static String post(Backend backend, String path, String json) throws Exception {
        return postAs(backend, SEED_EMAIL, path, json);
    }

    /** POSTs the JSON to a signed-in path of the stand-in as this user and returns the body. */
    static String postAs(Backend backend, String email, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-SessionToken", backend.store().sessionFor(email));
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return body(c);
    }

    private static String body(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }
}
