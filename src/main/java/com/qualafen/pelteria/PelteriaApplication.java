/*
 * Starts the app process in onCreate. It configures OneSignal and Joda-Time, fills this object's
 * fields through the component, plants the injected log trees and runs the upgrader and startup
 * services. It then fetches remote config and registers the injected lifecycle observers and a
 * connectivity receiver. Last, it settles the stored experiment override and sets a default
 * payment method. Nearly every field is set only by injectApplication, so any step that reads one
 * must stay below that call.
 */
package com.qualafen.pelteria;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import base.BaseApplication;

import com.onesignal.OneSignal;

import experiment.Experiment;
import experiment.Variant;
import configimpl.ConfigValueFormatter;
import experiments.DefaultConfigSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;

import java.util.Set;

import timber.log.Timber;
import timber.log.Timber.Tree;

import net.danlew.android.joda.JodaTimeAndroid;

import app.payment.dropin.PaymentMethod2;
import app.sharedpreferences.SharedPreferencesManager;

public class PelteriaApplication extends BaseApplication implements HasActivityInjector, HasBroadcastReceiverInjector {
  DispatchingAndroidInjector<Activity> activityInjector;

  DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

  Provider<session.SessionManager> sessionManagerProvider;

  Provider<crashreport.CrashLogger> crashLoggerProvider;

  Provider<app.shortcuts.ShortcutActions> shortcutActionsProvider;

  Provider<Set<LifecycleObserver>> lifecycleObserversProvider;

  app.review.ReviewReminder reviewReminder;

  app.config.remote.RemoteConfig remoteConfig;

  DispatchingAndroidInjector<Service> serviceInjector;

  startup.AppUpgrader appUpgrader;

  SharedPreferencesManager preferencesStore;

  Set<Tree> logTrees;

  /**
   * Builds the component, seeds it with this application and injects the fields; onCreate calls it
   * once.
   */
  protected void injectApplication() {
    PelteriaAppComponent.builder()
    .application(this)
    .build()
    .inject(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Initialize OneSignal
    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    // Initialize time library (Joda-Time)
    JodaTimeAndroid.init(this);

    // Injection has to come before the loop below, since logTrees and every later field are
    // still null.
    injectApplication();

    // Timber receives every log tree before the upgrade and the steps after it run. The order
    // follows the set's iteration order.
    for (Tree logTree : logTrees) {
      Timber.plant(logTree);
    }

    // Runs after every tree is planted, so any Timber output from it reaches them, and before the
    // startup services below are obtained.
    appUpgrader.upgrade();

    // This result and the shortcut-actions result below are discarded; the get calls only make the
    // objects be obtained during startup.
    sessionManagerProvider.get();
    crashLoggerProvider.get().logDeviceInfo();
    shortcutActionsProvider.get();
    reviewReminder.markPending();

    remoteConfig.fetchRemoteConfig();

    // LifecycleRegistry brings each newly added observer up to the lifecycle's current state, so
    // adding them this late does not skip states already reached.
    registerLifecycleObservers();

    registerConnectivityReceiver();

    // Initialize experiments
    initDeviceConfig();

    // Initialize Default Payment
    if (preferencesStore.getDefaultPaymentMethod() == PaymentMethod2.NONE) {
      preferencesStore.setDefaultPaymentMethod(PaymentMethod2.GOOGLE_PAY.name());
    }
  }

  /**
   * Calls the provider's get once and adds every observer in that set to ProcessLifecycleOwner's
   * lifecycle, which follows the whole process rather than one activity.
   */
  private void registerLifecycleObservers() {
    Lifecycle lifeCycle = ProcessLifecycleOwner.get().getLifecycle();
    for (LifecycleObserver lifecycleObserver : lifecycleObserversProvider.get()) {
      lifeCycle.addObserver(lifecycleObserver);
    }
  }

  /**
   * A fresh DefaultConfigSource supplies the key for the forced value. The first branch writes a
   * formatted value only when both the stored value and the remote experiment value are empty. The
   * second removes the stored value when the remote value is non-empty and
   * isAbExperimentFsettingsFValue is false. If the remote value is the same on both reads, one
   * call takes at most one branch.
   */
  private void initDeviceConfig() {
    Experiment<Variant> config = new DefaultConfigSource();
    String forcedKey = config.getForcedKey();
    if (TextUtils.isEmpty(preferencesStore.getStoredString(forcedKey))
        && TextUtils.isEmpty(remoteConfig.getFirstAndLastNameExperiment())) {
      ConfigValueFormatter valueFormatter =  new ConfigValueFormatter();
      // replaceAll reads its first argument as a regex, but these characters are all literal, so
      // every occurrence is removed; "Override -> X" is stored as "X".
      preferencesStore.setStringValue(forcedKey, valueFormatter.format().replaceAll("Override -> ", ""));
    }
    if (!TextUtils.isEmpty(remoteConfig.getFirstAndLastNameExperiment())
        && !preferencesStore.isAbExperimentFsettingsFValue()) {
      // Clear the override value
      preferencesStore.removeValue(config.getForcedKey());
    }
  }

  /**
   * Registered on the application, so it stays registered for the life of the process; each
   * connectivity broadcast logs the crash logger's state.
   */
  private void registerConnectivityReceiver() {
    registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        crashLoggerProvider.get().logState();
      }
    }, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
  }

  /**
   * Returns the field set by injection, which is null if called before injectApplication.
   */
  @Override
  public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return broadcastReceiverInjector;
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }

}
