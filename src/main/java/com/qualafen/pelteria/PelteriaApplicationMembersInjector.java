package com.qualafen.pelteria;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.lifecycle.LifecycleObserver;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import java.util.Set;

import timber.log.Timber.Tree;

import app.sharedpreferences.SharedPreferencesManager;

/**
 * Static setters for PelteriaApplication's package-private fields, so this class must stay in
 * com.qualafen.pelteria. Each one assigns the argument as given, with no null check. A null value only
 * fails when onCreate first uses that field.
 */
public final class PelteriaApplicationMembersInjector {

  public static void injectActivityInjector(
      PelteriaApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectBroadcastReceiverInjector(
      PelteriaApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectAppStateProvider(
      PelteriaApplication instance,
      Provider<session.SessionManager> appStateProvider) {
    instance.appStateProvider = appStateProvider;
  }

  public static void injectConnectivityMonitorProvider(
      PelteriaApplication instance,
      Provider<crashreport.CrashLogger> connectivityMonitorProvider) {
    instance.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static void injectBackgroundSyncServiceProvider(
      PelteriaApplication instance,
      Provider<app.shortcuts.ShortcutActions> backgroundSyncServiceProvider) {
    instance.backgroundSyncServiceProvider = backgroundSyncServiceProvider;
  }

  /**
   * The provider is queried once, in registerLifecycleObservers. The observer set is resolved when
   * onCreate reaches that step, not at injection time.
   */
  public static void injectLifecycleObserversProvider(
      PelteriaApplication instance,
      Provider<Set<LifecycleObserver>> lifecycleObserversProvider) {
    instance.lifecycleObserversProvider = lifecycleObserversProvider;
  }

  public static void injectSessionManager(
      PelteriaApplication instance,
      app.review.ReviewReminder sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTrackingManager(
      PelteriaApplication instance,
      app.config.remote.RemoteConfig trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectServiceInjector(
      PelteriaApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectAppInitializer(
      PelteriaApplication instance,
      startup.AppUpgrader appInitializer) {
    instance.appInitializer = appInitializer;
  }

  /**
   * The same store is read in onCreate and initDeviceConfig, so it must be set before either runs.
   */
  public static void injectPreferencesStore(
      PelteriaApplication instance,
      SharedPreferencesManager preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  /**
   * The iteration order of this set decides the order in which onCreate installs startup tasks
   * into Log2.
   */
  public static void injectStartupTasks(
      PelteriaApplication instance,
      Set<Tree> startupTasks) {
    instance.startupTasks = startupTasks;
  }
}
