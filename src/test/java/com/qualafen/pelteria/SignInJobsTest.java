package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowDialog;

import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.login.LoginActivity;
import com.qualafen.pelteria.ui.splash.SplashActivity;

import backend.Backend;

/** The sign-in and onboarding jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class SignInJobsTest {
    private Backend backend;

    private final List<ActivityController<?>> shown = new ArrayList<>();

    @After
    public void stopBackend() throws Exception {
        if (backend != null) {
            backend.stop();
        }
        // Branch keeps its session in a process-wide singleton; each test is a fresh process.
        java.lang.reflect.Method shutDown = io.branch.referral.Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
    }

    @Test
    public void logInWithEmailAndPasswordStoresTheSessionAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "password1");

        Intent home = awaitStarted(login);
        assertEquals(HomeNavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The session is stored: the app left and started again goes straight home.
        leaveApp();
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "not-the-password");

        // The stand-in's own message for a failed sign-in.
        List<String> texts = awaitDialogTexts();
        assertTrue(texts.toString(), texts.contains("Invalid email or password"));
        assertEquals(null, nextScreen(login));
    }

    @Test
    public void forgotPasswordSendsTheResetAndConfirms() throws Exception {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.et_email)).setText("alice@example.com");
        login.findViewById(R.id.bt_forgot_password).performClick();

        List<String> texts = awaitDialogTexts();
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.password_reset_dialog_message)));
        assertNotNull(backend.store().lastResetToken("alice@example.com"));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app and taps the splash's log-in button; with web login off it opens LoginActivity. */
    private LoginActivity openLogin() throws Exception {
        backend = AppLaunch.startBackend();
        online();
        Activity splash = launch();
        splash.findViewById(R.id.bt_login).performClick();
        Intent intent = awaitStarted(splash);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return (LoginActivity) show(LoginActivity.class, intent);
    }

    /** Starts the launcher activity as AppLaunch.startLauncher does, keeping it to leave the app later. */
    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return show(SplashActivity.class, intent);
    }

    /** Starts a screen with the intent the app built, through created, started and resumed. */
    private <T extends Activity> Activity show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shown.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The user leaves the app: every screen shown goes through paused, stopped and destroyed. */
    private void leaveApp() {
        for (ActivityController<?> controller : shown) {
            controller.pause().stop().destroy();
        }
        shown.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device is online: its active network reaches the internet (validated), over Wi-Fi. */
    private static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static void submit(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** The next screen the given one starts, waiting for the back-end's answer (at most 5 s). */
    private static Intent awaitStarted(Activity activity) {
        return await(() -> nextScreen(activity));
    }

    /** The next started activity of the app, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    /** The texts of the latest dialog that is not the loading dialog. */
    private static List<String> awaitDialogTexts() {
        return await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return null;
            }
            List<String> texts = AppLaunch.shownTexts(dialog.getWindow().getDecorView());
            return texts.isEmpty() ? null : texts;
        });
    }

    private static <T> T await(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null || System.currentTimeMillis() > end) {
                return value;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
