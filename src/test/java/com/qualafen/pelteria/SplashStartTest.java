/*
 * Gets a Backend from AppLaunch, launches the launcher activity under AppRunner, and checks that
 * both splash buttons are visible and show their string-resource labels; the Backend is stopped
 * after each test.
 */
package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The app starts from its manifest and the splash offers its get-started and log-in actions. */
@RunWith(AppRunner.class)
public class SplashStartTest {
    private Backend backend;

    @After
    public void stopBackend() {
        // The null check covers a test that fails before startBackend returns, so teardown doesn't
        // throw over the real failure.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void splashOffersGetStartedAndLogIn() throws Exception {
        backend = AppLaunch.startBackend();
        assertEquals("com.qualafen.pelteria.PelteriaApplication", RuntimeEnvironment.getApplication().getClass().getName());

        Activity splash = AppLaunch.startLauncher();

        TextView getStarted = splash.findViewById(R.id.bt_get_started);
        TextView logIn = splash.findViewById(R.id.bt_login);
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(getStarted.isShown() && logIn.isShown());
        // The labels are read through the activity's resources, so a change of wording there
        // doesn't break the test.
        assertEquals(splash.getString(R.string.lbl_bt_get_started), getStarted.getText().toString());
        assertEquals(splash.getString(R.string.lbl_bt_login), logIn.getText().toString());
    }
}
