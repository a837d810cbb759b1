package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;
import com.qualafen.pelteria.ui.login.LoginActivity;

import backend.Backend;

/** The sign-in and onboarding jobs, each from the app's start against the back-end stand-in. */
@RunWith(AppRunner.class)
public class SignInJobsTest {
    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void logInWithEmailAndPasswordStoresTheSessionAndOpensHome() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "password1");

        Intent home = awaitStarted(login);
        assertEquals(HomeNavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The session is stored: the app started again goes straight home.
        assertEquals(HomeNavigationActivity.class.getName(), awaitStarted(AppLaunch.startLauncher()).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsItsMessage() throws Exception {
        LoginActivity login = openLogin();
        submit(login, "alice@example.com", "not-the-password");

        List<String> texts = awaitDialogTexts();
        assertTrue(texts.toString(), texts.contains(login.getString(R.string.error_wrong_credentials)));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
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
        Activity splash = AppLaunch.startLauncher();
        splash.findViewById(R.id.bt_login).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void submit(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** The next activity the given one starts, waiting for the back-end's answer (at most 5 s). */
    private static Intent awaitStarted(Activity activity) {
        return await(() -> shadowOf(activity).getNextStartedActivity());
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
