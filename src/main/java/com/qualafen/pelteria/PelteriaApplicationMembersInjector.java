/*
 * Gives one static setter per injectable field of PelteriaApplication, each writing a single field
 * of the passed instance. These are the fields onCreate reads after injectApplication returns, so
 * a setter left unapplied leaves its field null when onCreate reaches it.
 */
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

  /**
   * activityInjector() returns this value as given.
   */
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

  /**
   * onCreate calls get on this provider once and discards the result.
   */
  public static void injectSessionManagerProvider(
      PelteriaApplication instance,
      Provider<session.SessionManager> sessionManagerProvider) {
    instance.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * get is called once at startup and again on every connectivity broadcast.
   */
  public static void injectCrashLoggerProvider(
      PelteriaApplication instance,
      Provider<crashreport.CrashLogger> crashLoggerProvider) {
    instance.crashLoggerProvider = crashLoggerProvider;
  }

  public static void injectShortcutActionsProvider(
      PelteriaApplication instance,
      Provider<app.shortcuts.ShortcutActions> shortcutActionsProvider) {
    instance.shortcutActionsProvider = shortcutActionsProvider;
  }

  /**
   * The set is obtained only when registerLifecycleObservers calls get, once per onCreate.
   */
  public static void injectLifecycleObserversProvider(
      PelteriaApplication instance,
      Provider<Set<LifecycleObserver>> lifecycleObserversProvider) {
    instance.lifecycleObserversProvider = lifecycleObserversProvider;
  }

  public static void injectReviewReminder(
      PelteriaApplication instance,
      app.review.ReviewReminder reviewReminder) {
    instance.reviewReminder = reviewReminder;
  }

  /**
   * onCreate calls fetchRemoteConfig on this object before initDeviceConfig reads the experiment
   * value from it.
   */
  public static void injectRemoteConfig(
      PelteriaApplication instance,
      app.config.remote.RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectServiceInjector(
      PelteriaApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  /**
   * upgrade runs right after the log trees are planted and before the startup services.
   */
  public static void injectAppUpgrader(
      PelteriaApplication instance,
      startup.AppUpgrader appUpgrader) {
    instance.appUpgrader = appUpgrader;
  }

  /**
   * Read by initDeviceConfig and by the default payment check at the end of onCreate.
   */
  public static void injectPreferencesStore(
      PelteriaApplication instance,
      SharedPreferencesManager preferencesStore) {
    instance.preferencesStore = preferencesStore;
  }

  /**
   * The iteration order of this set decides the order in which onCreate plants the log trees
   * in Timber.
   */
  public static void injectLogTrees(
      PelteriaApplication instance,
      Set<Tree> logTrees) {
    instance.logTrees = logTrees;
  }
}
