/*
 * Logs a referral-share analytics event when the system share chooser reports which app the user
 * picked. The intent is expected to carry the referral code and link as extras. The receiving
 * app's package name is read from the chooser's chosen-component extra. The three values are
 * formatted into one string resource and sent as a "Referral"/"CodeShared" screen event.
 */
package com.qualafen.pelteria.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.qualafen.pelteria.R;

import dagger.android.AndroidInjection;
import tracking2.AnalyticsTracker;

public class ShareCodeBroadcastReceiver extends BroadcastReceiver {

    Resources resources;
    AnalyticsTracker analytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fills the resources and analytics fields. It must run before either field is used,
        // because both are null until injection sets them.
        AndroidInjection.inject(this, context);

        String code = intent.getStringExtra("referral_code");
        String referralLink = intent.getStringExtra("referral_link");
        // The chooser adds this extra only when it sends the callback intent after the user has
        // picked a target, so it can be absent.
        ComponentName chosenComponent = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);

        // Only report when the chooser tells which app was picked
        if (chosenComponent != null) {
                // Arguments fill the resource's placeholders in order: code, link, then the chosen
                // app's package name. A missing code or link extra is passed on as null.
                String choice = resources.getString(R.string.share_referral_info, code, referralLink,
                        chosenComponent.getPackageName());
                analytics.broadcastScreenEvent("Referral", "CodeShared", choice);
        }
    }
}
