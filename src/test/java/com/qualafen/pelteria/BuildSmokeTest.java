package com.qualafen.pelteria;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.context.ShareIntentFactoryImpl;

/** The build links the app's own resources and runs the first commit's code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void shareIntentCarriesTheAppsText() {
        Context context = RuntimeEnvironment.getApplication();
        String text = context.getString(R.string.app_name);
        Intent intent = new ShareIntentFactoryImpl(context).buildShareIntent(text, "subject", null, null);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("Pelteria", intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
