package com.qualafen.pelteria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.environment.Environment2;
import app.environment.EnvironmentOverrides;
import app.logging.LogCollectorHost;
import backend.Backend;
import io.branch.referral.Branch;

/**
 * Starts the app the way Android does, for the start test and the start command: the back-end
 * stand-in runs, the app is pointed at it through its own environment setting (what the secret
 * settings screen saves: the custom environment and its API URL), and the launcher activity the
 * manifest names is started with the launcher intent.
 */
final class AppLaunch {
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
     * unrun) opens.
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
}
